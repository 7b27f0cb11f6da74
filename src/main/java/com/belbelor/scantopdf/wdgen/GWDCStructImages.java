/*
 * Holds the state of one image as nine framework values: the name and two paths as strings,
 * rotation and version counters as integers, and two array members. Each member is reachable by a
 * lowercase key through getMembreByName or by position 0 to 8 through getMembreByIndex. Both
 * lookups fall back to WDStructure for anything they don't match. Adding a member therefore means
 * extending both lookups and raising the offset in the default branch.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCStructImages extends WDStructure
{
	public WDObjet mWD_Nom;
	public WDObjet mWD_Chemin;
	public WDObjet mWD_Rotation;
	public WDObjet mWD_CurrentVersion;
	public WDObjet mWD_CurrentNum;
	public WDObjet mWD_CheminModifie;
	public WDObjet mWD_UndoLabels;
	public WDObjet mWD_EnhanceVersionNo;
	public WDObjet mWD_Versions;

	public GWDCStructImages()
	{
		super();
		mWD_Nom = new WDChaineU();
		mWD_Chemin = new WDChaineU();
		mWD_Rotation = new WDEntier();
		mWD_CurrentVersion = new WDEntier();
		mWD_CurrentNum = new WDEntier();
		mWD_CheminModifie = new WDChaineU();
		mWD_UndoLabels = new WDTableauSimple(1, new int[] { 0 }, 0, 16);
		mWD_EnhanceVersionNo = new WDEntier();
		mWD_Versions = new WDTableauSimple(1, new int[] { 100 }, 0, 8);
	}

	@Override
	protected WDObjet getMembreByName(String nom)
	{
		// The keys are the field names lowercased and stripped of the mWD_ prefix, and they are
		// tested in declaration order. A name with other casing, such as "Versions", is not
		// matched here and goes to the parent.
		return nom.equals("nom") ? mWD_Nom : (nom.equals("chemin") ? mWD_Chemin : (nom.equals("rotation") ? mWD_Rotation
				: (nom.equals("currentversion") ? mWD_CurrentVersion : (nom.equals("currentnum") ? mWD_CurrentNum : (nom.equals("cheminmodifie") ? mWD_CheminModifie
						: (nom.equals("undolabels") ? mWD_UndoLabels : (nom.equals("enhanceversionno") ? mWD_EnhanceVersionNo : (nom
								.equals("versions") ? mWD_Versions : super.getMembreByName(nom)))))))));
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre)
	{
		boolean bTrouve = true;
		switch (index)
		{
		// Positions follow the field declaration order. m_strNomMembre reports the Java field name
		// with its prefix, unlike the lowercase keys accepted by getMembreByName.
		case 0:
			membre.m_refMembre = mWD_Nom;
			membre.m_strNomMembre = "mWD_Nom";
			membre.m_bStatique = false;
			break;
		case 1:
			membre.m_refMembre = mWD_Chemin;
			membre.m_strNomMembre = "mWD_Chemin";
			membre.m_bStatique = false;
			break;
		case 2:
			membre.m_refMembre = mWD_Rotation;
			membre.m_strNomMembre = "mWD_Rotation";
			membre.m_bStatique = false;
			break;
		case 3:
			membre.m_refMembre = mWD_CurrentVersion;
			membre.m_strNomMembre = "mWD_CurrentVersion";
			membre.m_bStatique = false;
			break;
		case 4:
			membre.m_refMembre = mWD_CurrentNum;
			membre.m_strNomMembre = "mWD_CurrentNum";
			membre.m_bStatique = false;
			break;
		case 5:
			membre.m_refMembre = mWD_CheminModifie;
			membre.m_strNomMembre = "mWD_CheminModifie";
			membre.m_bStatique = false;
			break;
		case 6:
			membre.m_refMembre = mWD_UndoLabels;
			membre.m_strNomMembre = "mWD_UndoLabels";
			membre.m_bStatique = false;
			break;
		case 7:
			membre.m_refMembre = mWD_EnhanceVersionNo;
			membre.m_strNomMembre = "mWD_EnhanceVersionNo";
			membre.m_bStatique = false;
			break;
		case 8:
			membre.m_refMembre = mWD_Versions;
			membre.m_strNomMembre = "mWD_Versions";
			membre.m_bStatique = false;
			break;
		default:
			// Indices beyond the nine own members are rebased before delegating: index 9 becomes
			// the parent's 0 and index 11 becomes 2. The parent's return value then decides
			// whether the member is found.
			bTrouve = super.getMembreByIndex(index - 9, membre);
			break;
		}
		return bTrouve;
	}
}
