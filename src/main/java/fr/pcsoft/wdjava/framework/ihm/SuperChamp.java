package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurDimension;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.pcode.IObjetValeur;
import fr.pcsoft.wdjava.framework.pcode.IVariablesGlobales;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe de base des SuperChamps.
 */
public abstract class SuperChamp
	extends Champ
	implements IConteneur, IVariablesGlobales, IObjetValeur
{
	static final private String nomTypeKey = decode(prepareChars(""));

	/**
	 * Liste des variables globales du SuperChamps.
	 */
	private HashMap globalVariables = new HashMap();

	/**
	 * Valeur initiale du superchamps.
	 * Si elle n'est pas initialisé dans les propriétés du champs, elle vaut "" par défaut.
	 */
	private WDObjet initialValue = new WDChaine("");

	private WDObjet value = new WDChaine();

	/**
	 * Gestionnaires contenant les objets du SuperChamps
	 */
	protected WDConteneurManager conteneurManager = null;

	/**
	 * Largeur utile du SuperChamps
	 */
	protected int usefulWidth = 0;

	/**
	 * Hauteur utile du SuperChamps
	 */
	protected int usefulHeight = 0;

	public SuperChamp()
	{
		initConteneurManager();

	}

	private static String decode(final char[] msg)
	{
		final int len=msg.length;
		for(int i=0;len>i;++i)
		{
			final char c=msg[i];
			int xorVal;
			switch(i%5)
				{
				case 0:
					xorVal=116;
					break;
				case 1:
					xorVal=75;
					break;
				case 2:
					xorVal=51;
					break;
				case 3:
					xorVal=102;
					break;
				default:
					xorVal=92;
					break;
				}
			msg[i]=(char)(xorVal^c);
		}
		return new String(msg).intern();
	}

	private static char[] prepareChars(final String str)
	{
		final char[] tabChar = str.toCharArray();
		if(tabChar.length>0 && tabChar.length<2)
		{
			tabChar[0]^=0x5c;
		}
		return tabChar;
	}

	/**
	 * Initialisation du gestionnaire des fils du SuperChamps.
	 */
	protected abstract void initConteneurManager();

	/**
	 * Ajout d'un objet APCode aux conteneurs de l'objet.
	 */
	public void ajouter(String pCode,ObjetAPCode objetAPCode)
	{
		conteneurManager.ajouterObjetAPCode(pCode, objetAPCode);
		if(objetAPCode.isChamp())
		{
			Champ champ = (Champ)objetAPCode;
			champ.setSuperChamp((WDSuperChamp)this);
			if(_getNumTab()==-1 || (champ.getOrdreNavigation()<ordreNavigation && champ.getOrdreNavigation()>-1))
			{
				ordreNavigation=champ.getOrdreNavigation();
			}
			if(_getNumTab()==0  || champ._getNumTab()!=-1 && champ._getNumTab()<_getNumTab())
			{
				_setNumTab(champ._getNumTab());
			}
		}
	}

	public void ajouterVariableGlobale(String pNomVariable, WDObjet pVariable)
	{
		globalVariables.put(pNomVariable.toLowerCase(), pVariable);
	}

	public void appliquerAncrage(int pDecalageGaucheMere, int pDecalageHautMere, int pDecalageDroiteMere, int pDecalageBasMere)
	{
		conteneurManager.appliquerAncrage(pDecalageGaucheMere, pDecalageHautMere, pDecalageDroiteMere, pDecalageBasMere);
	}

	public WDObjet chercherVariableGlobale(String pNomVariable)
	{
		return (WDObjet)globalVariables.get(pNomVariable.toLowerCase());
	}

	/**
	 * Appel du pcode de déclaration des variables globales.
	 * Surchargée par les SuperChamps qui déclarent des variables globales.
	 */
	public void declarerGlobale()
	{
	}

	public void ecranVersFichier(String pRepertoire)
	{
		super.ecranVersFichier(pRepertoire);
		conteneurManager.ecranVersFichier(pRepertoire);
	}

	public boolean estNavigable(boolean pSensDirect)
	{
		return false;
	}

	/**
	 * Lancement du P-Code de déclaration des variables globales du SuperChamps.
	 */
	public final void executerDeclarationGlobales()
	{
		WDContexte.getContexte().initPCode(1116,this);
		try
		{
			declarerGlobale();
		}
		finally
		{
			WDContexte.getContexte().finPCode();
		}
	}

	public void fichierVersEcran(String pRepertoire)
	{
		super.fichierVersEcran(pRepertoire);
		conteneurManager.fichierVersEcran(pRepertoire);
	}

	public void finInit()
	{
		conteneurManager.execPCodeFinInit();
		super.finInit();
	}

	public WDObjet getElement(String pCleElement)
	{
		WDObjet resultat = getFilsDirect(pCleElement);
		if(resultat==null)
		{
			resultat = super.getElement(pCleElement);
		}
		return resultat;
	}

	public ObjetAPCode getFils(String pPCode)
	{
		return conteneurManager.getObjAPCodeByName(pPCode, true);
	}

	public ObjetAPCode getFilsDirect(String pPCode)
	{
		return conteneurManager.getObjAPCodeByName(pPCode, false);
	}

	public Iterator getLstFils()
	{
		return conteneurManager.getIterateurObjet();
	}

	public String getNomType()
	{
		return WDMSG.getMessage(nomTypeKey);
	}

	public WDObjet getValeur()
	{
		if(!WDContexte.getContexte().isExecPCode(1115, this)
				&& !WDContexte.getContexte().isExecPCode(1114, this))
		{
			appelPCode(1115);
		}
		return value;
	}

	public WDObjet getValeurInitiale()
	{
		return initialValue;
	}

	/**
	 * Pour les appel au code de déclaration des variables globales.
	 *
	 * @return Retourne true si init() doit lancer le code de déclaration des variables globales.
	 */
	protected boolean isAppelPCodeDeclarationGlobaleApresFenetre()
	{
		return true;
	}

	public boolean isConteneur()
	{
		return true;
	}

	public boolean isSuperChamp()
	{
		return true;
	}

	public void init()
	{
		if(isAppelPCodeDeclarationGlobaleApresFenetre())
		{
			executerDeclarationGlobales();
		}
		conteneurManager.execPCodeInit();
		super.init();
	}

	public void majOrdreNavigation(WDFenetre pFenetre)
	{
		conteneurManager.majOrdreNavigation(pFenetre);
	}

	public void majPlan(int pPlan)
	{
		super.majPlan(pPlan);
		conteneurManager.majPlan(pPlan);
	}

	public void parcourirChamp(ParcoursChamp pFonction, boolean pVisibleSeulement)
	{
		conteneurManager.parcourirChamp(pFonction, pVisibleSeulement);
	}

	public void parcourirObjetAPCode(ParcoursChamp pFonction, boolean pVisibleSeulement)
	{
		conteneurManager.parcourirChamp(pFonction, pVisibleSeulement);
	}

	/**
	 * Execute le postfenetre de tous les champs du conteneur
	 */
	protected void postInit()
	{
		conteneurManager.execPCodePostInit();
		super.postInit();
	}

	public void raz(boolean pChampReadOnly)
	{
		super.raz(pChampReadOnly);
		conteneurManager.raz(pChampReadOnly);
	}

	public void release()
	{
		super.release();
		if(globalVariables!=null)
		{
			Iterator iterator = globalVariables.values().iterator();
			while(iterator.hasNext())
			{
				WDObjet objTmp = (WDObjet)iterator.next();
				if(objTmp!=null)
				{
					objTmp.release();
				}
			}
			globalVariables.clear();
			globalVariables=null;
		}
		value=null;
		initialValue = null;

		if(conteneurManager!=null)
		{
			conteneurManager.release();
			conteneurManager = null;
		}
	}

	public boolean restaurerValeur()
	{
		boolean restoration = super.restaurerValeur();
		if(restoration)
		{
			appelPCode(1114);
		}
		conteneurManager.restaurerValeur();
		return restoration;
	}

	public void sauverValeur()
	{
		super.sauverValeur();
		conteneurManager.sauverValeur();
	}

	public void setEtat(int pEtat)
	{
		super.setEtat(pEtat);
		switch(pEtat)
		{
		case 0:
		case 1:
		case 4:
			etat=pEtat;
			break;

		default:
			break;
		}

		parcourirChamp(new ParcoursEtat(this), false);
	}

	protected void setPersistant(boolean pPersistant)
	{
		// On ne propage pas la persistance aux champs internes.
		persistant = pPersistant;
	}

	public void setPositionChamp(int pPosX, int pPosY, boolean pEtatRelatif)
	{
		int decalageX = pPosX - _getX();
		int decalageY = pPosY - _getY();
		super.setPositionChamp(pPosX, pPosY, pEtatRelatif);
		conteneurManager.modifPositionChamp(decalageX, decalageY, pEtatRelatif);
	}

	public void setTailleChamp(int pLargeur, int pHauteur, boolean pEtatRelatif)
	{
		// On applique d'abord sur les fils du SuperChamps... puis sur lui même.
		conteneurManager.modifTailleChamp(pLargeur - _getLargeur(), pHauteur - _getHauteur(), pEtatRelatif);
		super.setTailleChamp(pLargeur, pHauteur, pEtatRelatif);

	}

	/**
	 * Définit la taille utile du SuperChamps à partir des dimensions converties.
	 */
	protected void setTailleUtile(int pLargeur, int pHauteur)
	{
		usefulWidth = ConvertisseurDimension.convertir(pLargeur);
		usefulHeight = ConvertisseurDimension.convertir(pHauteur);
	}

	public void setValeur(WDObjet pNouvelleValeur)
	{
		value.setValeur(pNouvelleValeur);
		if(!WDContexte.getContexte().isExecPCode(1115, this)
				&& !WDContexte.getContexte().isExecPCode(1114, this))
		{
			// Pas d'appel du PCode si l'on est déjà dans l'un des PCodes de valeur
			appelPCode(1114);
		}
	}

	public void setValeurInitiale(WDObjet pNouvelleValeur)
	{
		initialValue.setValeur(pNouvelleValeur);
		value.setValeur(pNouvelleValeur);
		if (!pNouvelleValeur.getString().equals(""))
		{
			// Une valeur initiale non vide déclenche le PCode de valeur
			appelPCode(1114);
		}
	}

}
