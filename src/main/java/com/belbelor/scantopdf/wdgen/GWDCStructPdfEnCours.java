/*
 * Carries a name, four tag strings (title, subject, author, keywords) and a creation date for the
 * PDF being worked on, all as string values. Like the other structures, it answers member lookups
 * by lowercase key or by position 0 to 5 and hands anything else to WDStructure. The key list, the
 * index switch and the offset of 6 must be kept in step when members change.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCStructPdfEnCours extends WDStructure
{
   public WDObjet mWD_Name;
   public WDObjet mWD_TagTitle;
   public WDObjet mWD_TagSubject;
   public WDObjet mWD_TagAuthor;
   public WDObjet mWD_TagKeywords;
   public WDObjet mWD_CreationDate;
   
   public GWDCStructPdfEnCours()
   {
      super();
      mWD_Name = new WDChaineU();
      mWD_TagTitle = new WDChaineU();
      mWD_TagSubject = new WDChaineU();
      mWD_TagAuthor = new WDChaineU();
      mWD_TagKeywords = new WDChaineU();
      // The creation date is stored as a string rather than a date value, so its format depends on
      // whatever code fills it.
      mWD_CreationDate = new WDChaineU();
   }
   
   @Override
   protected WDObjet getMembreByName(String nom)
   {
      // Keys are the field names lowercased without mWD_; an unmatched or differently cased name
      // such as "Name" is resolved by the parent instead.
      return 
         nom.equals("name")?mWD_Name
         :nom.equals("tagtitle")?mWD_TagTitle
         :nom.equals("tagsubject")?mWD_TagSubject
         :nom.equals("tagauthor")?mWD_TagAuthor
         :nom.equals("tagkeywords")?mWD_TagKeywords
         :nom.equals("creationdate")?mWD_CreationDate
         :super.getMembreByName(nom);
   }
   
   @Override
   protected boolean getMembreByIndex(int index, WDClasse.Membre membre)
   {
      boolean bTrouve = true;
      switch (index)
      {
         // Position 0 starts the same declaration order the fields use, and the reported name is
         // the Java field name, not the lookup key.
         case 0 : 
            membre.m_refMembre = mWD_Name;
            membre.m_strNomMembre = "mWD_Name";
            membre.m_bStatique = false;
            break;
         case 1 : 
            membre.m_refMembre = mWD_TagTitle;
            membre.m_strNomMembre = "mWD_TagTitle";
            membre.m_bStatique = false;
            break;
         case 2 : 
            membre.m_refMembre = mWD_TagSubject;
            membre.m_strNomMembre = "mWD_TagSubject";
            membre.m_bStatique = false;
            break;
         case 3 : 
            membre.m_refMembre = mWD_TagAuthor;
            membre.m_strNomMembre = "mWD_TagAuthor";
            membre.m_bStatique = false;
            break;
         case 4 : 
            membre.m_refMembre = mWD_TagKeywords;
            membre.m_strNomMembre = "mWD_TagKeywords";
            membre.m_bStatique = false;
            break;
         case 5 : 
            membre.m_refMembre = mWD_CreationDate;
            membre.m_strNomMembre = "mWD_CreationDate";
            membre.m_bStatique = false;
            break;
         default :
            // Index 6 maps to the parent's index 0, index 7 to 1, and so on, so the subtracted
            // value must equal the number of members handled above.
            bTrouve = super.getMembreByIndex(index-6,membre);
            break;
      }
      return bTrouve;
   }
}
