package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.album.AlbumHelper;
import fr.pcsoft.wdjava.framework.album.AlbumSaver;

public class WDAPIAlbum
{
    private static final String[] strings = {decode(toChars("")),
            decode(toChars(""))};

    private static String decode(char[] cChars)
    {
        int nNbCar = cChars.length;
        for (int i = 0; i < nNbCar; i++)
        {
            // Cle de XOR cyclique sur 5 positions
            int nCle;
            switch (i % 5)
            {
                case 0:
                    nCle = 113;
                    break;
                case 1:
                    nCle = 119;
                    break;
                case 2:
                    nCle = 50;
                    break;
                case 3:
                    nCle = 105;
                    break;
                default:
                    nCle = 107;
                    break;
            }
            cChars[i] = (char) (cChars[i] ^ nCle);
        }

        return new String(cChars).intern();
    }

    private static char[] toChars(String s)
    {
        char[] chCars = s.toCharArray();
        if (chCars.length == 1)
        {
            chCars[0] = (char) ((int) s.charAt(0) ^ 0x6B);
        }
        return chCars;
    }

    /**
     * <p/>
     * Ajoute une image dans l'album.
     * </p>
     *
     * @param filepath : Photo à ajouter à l'album
     * @return True si l'image a été correctement ajoutée dans l'album, sinon False.
     */
    public static final WDBooleen albumSauve(WDObjet filepath) {
        WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[1], true, false, AndroidVersion.FROYO.getNumero());

        try {
            // Sauvegarde dans l'album
            AlbumSaver.saveToAlbum(filepath);

            return new WDBooleen(true);

        } catch (MediaException e) {
            WDErreurManager.signalerErreur(contexte, e.getMessage(), e.getDetail());
            return new WDBooleen(false);

        } finally {
            contexte.finExecFoncWL();

        }
    }

    /**
     * <p/>
     * Ouvre le sélecteur de l'album avec le filtre par défaut.
     * </p>
     *
     * @return Chaîne renvoyée par le sélecteur, chaîne vide en cas d'erreur.
     */
    public static final fr.pcsoft.wdjava.framework.WDChaine albumSelecteur() {
        return albumSelecteur(AlbumHelper.ALBUM_IMAGE);
    }

    /**
     * <p/>
     * Ouvre le sélecteur de l'album.
     * </p>
     *
     * @param filter : Type de photo à afficher dans l'album
     * @return Chaîne renvoyée par le sélecteur, chaîne vide en cas d'erreur.
     */
    public static final fr.pcsoft.wdjava.framework.WDChaine albumSelecteur(int filter) {
        WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[0]);
        try {
            return new WDChaine(AlbumHelper.pickMedia(filter));
        } catch (MediaException e) {
            WDErreurManager.signalerErreur(contexte, e.getMessage(), e.getDetail());
            return new WDChaine();
        } finally {
            contexte.finExecFoncWL();
        }
    }
}
