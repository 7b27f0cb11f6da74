package fr.pcsoft.wdjava.framework.ihm.dessin;

import fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre;

/** Ce qui porte une image dessinée (Image (Draw)). */
public interface Drawing
{
	/**
	 * Le peintre de l'image.
	 * @param calque numéro du calque (1 : l'image).
	 * @param creer vrai pour le créer s'il n'existe pas encore.
	 */
	ImagePeintre getImagePeintre(int calque, boolean creer);
}
