/*
 * Holds two string values, a file path and a file date-time, and exposes them to the framework by
 * lowercase key and by position. Any key or position it does not own is passed on to WDStructure.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCStructFichierPdf extends WDStructure
{
	public WDObjet mWD_Chemin;
	public WDObjet mWD_DateHeureFichier;

	public GWDCStructFichierPdf()
	{
		super();
		mWD_Chemin = new WDChaineU();
		mWD_DateHeureFichier = new WDChaineU();
	}

	@Override
	protected WDObjet getMembreByName(String nom)
	{
		// Keys must match exactly in lowercase, so "Chemin" falls through to the parent lookup
		// rather than returning mWD_Chemin.
		return nom.equals("chemin") ? mWD_Chemin : nom.equals("dateheurefichier") ? mWD_DateHeureFichier : super.getMembreByName(nom);
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre)
	{
		boolean bTrouve = true;
		switch (index)
		{
		case 0:
			membre.m_refMembre = mWD_Chemin;
			membre.m_strNomMembre = "mWD_Chemin";
			membre.m_bStatique = false;
			break;
		case 1:
			membre.m_refMembre = mWD_DateHeureFichier;
			membre.m_strNomMembre = "mWD_DateHeureFichier";
			membre.m_bStatique = false;
			break;
		default:
			// Positions past the two own members are rebased before delegating: index 2 becomes
			// the parent's 0, and the parent's result decides whether the member is found.
			bTrouve = super.getMembreByIndex(index - 2, membre);
			break;
		}
		return bTrouve;
	}
}
