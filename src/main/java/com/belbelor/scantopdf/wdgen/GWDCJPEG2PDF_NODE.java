/*
 * Holds seven per-entry values, namely two buffers, four integers and a trailing pair of buffers,
 * and exposes them to the framework's generic member access by name and by position.
 * getMembreByName maps a lowercase key to its field and passes any other key to the parent
 * structure. getMembreByIndex fills a Membre descriptor for positions 0 to 6, in the same order as
 * the fields are declared.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDStructure;

class GWDCJPEG2PDF_NODE extends WDStructure {
    /**
     * Each field is created with its own framework value object, so a new node starts with fresh
     * buffers and integers that no other node shares.
     */
    public WDObjet mWD_pJpeg = new WDBuffer();
    public WDObjet mWD_JpegSize = new WDEntier();
    public WDObjet mWD_JpegW = new WDEntier();
    public WDObjet mWD_JpegH = new WDEntier();
    public WDObjet mWD_PageObj = new WDEntier();
    public WDObjet mWD_preFormat = new WDBuffer();
    public WDObjet mWD_pstFormat = new WDBuffer();
    /**
     * Matching uses equals, so it is case-sensitive: "jpegw" returns mWD_JpegW, but "JpegW"
     * matches no branch and falls through to the parent.
     */
    protected WDObjet getMembreByName(String p_strNomMembre) {
        if (p_strNomMembre.equals("pjpeg")) {
            return mWD_pJpeg;
        } else if (p_strNomMembre.equals("jpegsize")) {
            return mWD_JpegSize;
        } else if (p_strNomMembre.equals("jpegw")) {
            return mWD_JpegW;
        } else if (p_strNomMembre.equals("jpegh")) {
            return mWD_JpegH;
        } else if (p_strNomMembre.equals("pageobj")) {
            return mWD_PageObj;
        } else if (p_strNomMembre.equals("preformat")) {
            return mWD_preFormat;
        } else if (p_strNomMembre.equals("pstformat")) {
            return mWD_pstFormat;
        } else return super.getMembreByName(p_strNomMembre);
    }
    /**
     * Returns true after filling the descriptor with the field reference, its Java field name (not
     * the lowercase lookup key) and a non-static flag.
     */
    protected boolean getMembreByIndex(int p_nIndice, WDClasse.Membre p_refMembre) {
        // For example, index 3 yields mWD_JpegH, and index 9 is passed to the parent as 2.
        switch(p_nIndice ) {
            case 0 :
                p_refMembre.m_refMembre = mWD_pJpeg;
                p_refMembre.m_strNomMembre = "mWD_pJpeg";
                p_refMembre.m_bStatique = false;
                return true;
            case 1 :
                p_refMembre.m_refMembre = mWD_JpegSize;
                p_refMembre.m_strNomMembre = "mWD_JpegSize";
                p_refMembre.m_bStatique = false;
                return true;
            case 2 :
                p_refMembre.m_refMembre = mWD_JpegW;
                p_refMembre.m_strNomMembre = "mWD_JpegW";
                p_refMembre.m_bStatique = false;
                return true;
            case 3 :
                p_refMembre.m_refMembre = mWD_JpegH;
                p_refMembre.m_strNomMembre = "mWD_JpegH";
                p_refMembre.m_bStatique = false;
                return true;
            case 4 :
                p_refMembre.m_refMembre = mWD_PageObj;
                p_refMembre.m_strNomMembre = "mWD_PageObj";
                p_refMembre.m_bStatique = false;
                return true;
            case 5 :
                p_refMembre.m_refMembre = mWD_preFormat;
                p_refMembre.m_strNomMembre = "mWD_preFormat";
                p_refMembre.m_bStatique = false;
                return true;
            case 6 :
                p_refMembre.m_refMembre = mWD_pstFormat;
                p_refMembre.m_strNomMembre = "mWD_pstFormat";
                p_refMembre.m_bStatique = false;
                return true;
        }
        // Indices past this structure's own 7 members belong to the parent
        return super.getMembreByIndex(p_nIndice - 7, p_refMembre);
    }
}
