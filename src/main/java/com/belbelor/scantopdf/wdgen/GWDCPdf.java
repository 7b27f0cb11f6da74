/*
 * Assembles a PDF byte by byte from JPEG files, and reads pictures, page count and tags back from
 * PDFs it wrote. fWD_init resets the builder and writes a header whose comment line carries the
 * planned page count and a signature. Each fWD_addJpg then parses one JPEG's size and builds that
 * picture's objects around its raw bytes as a node. fWD_generateFile appends info, catalog, page
 * tree, cross-reference table and trailer, then writes everything out. Along this path every
 * object's byte offset is recorded through fWD_setXREF from mWD_currentOffSet before its text is
 * counted, so offsets hold only if bytes are written in the order they were counted.
 * fWD_extraitImages and fWD_extraitNbPages rely on the fixed header positions and the object text
 * fWD_addJpg produces.
 */
package com.belbelor.scantopdf.wdgen;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.poo.WDClasse;

/**
 * Builds a PDF file from JPEG pictures and reads back the PDF files it produced.
 */
class GWDCPdf extends WDClasse {

	/**
	 * User-space units per inch; fWD_init multiplies page inches and margins by it, so a page
	 * width of 8.5 gives mWD_pageW 612.
	 */
	public WDObjet mWD_PDF_DOT_PER_INCH = new WDReel(72);
	/**
	 * Page height in inches as given to fWD_init; mWD_pdfW and mWD_margin below hold the width and
	 * the margin in the same unit.
	 */
	public WDObjet mWD_pdfH = new WDReel();
	public WDObjet mWD_pdfW = new WDReel();
	public WDObjet mWD_margin = new WDReel();
	/**
	 * Largest picture box in points, the page size less a margin on each side: 612 - 2 * 0.5 * 72
	 * = 540 for a margin of 0.5. fWD_addJpg uses the two box sides swapped for landscape pictures.
	 */
	public WDObjet mWD_maxImgW = new WDReel();
	public WDObjet mWD_maxImgH = new WDReel();
	/**
	 * Holds the header text from fWD_init; it is the first thing fWD_generateFile writes, so its
	 * length is the base of every offset.
	 */
	public WDObjet mWD_buffer = new WDChaineA();
	/**
	 * Bytes written by the last fWD_generateFile, summed piece by piece as each part goes to the
	 * file.
	 */
	public WDObjet mWD_size = new WDEntier();
	/**
	 * One node per accepted picture, kept in the order fWD_addJpg accepted them; fWD_generateFile
	 * writes them in this order, which is the order their offsets were counted.
	 */
	public WDObjet mWD_nodes = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur(){public WDObjet creerInstance(){return new GWDCJPEG2PDF_NODE();}public Class getClasseWD(){return GWDCJPEG2PDF_NODE.class;}public int getTypeWL(){return 36;}public boolean isDynamique(){return false;}} );
	/**
	 * Pages added so far; becomes /Count of the page tree.
	 */
	public WDObjet mWD_nodeCount = new WDEntier();
	/**
	 * Written right after mWD_buffer, before the first node, so any bytes put here must also be
	 * counted in mWD_currentOffSet before pictures are added.
	 */
	public WDObjet mWD_pdfHeader = new WDBuffer();
	/**
	 * Collects info, catalog, page tree, xref and trailer text during fWD_generateFile; written
	 * last.
	 */
	public WDObjet mWD_pdfTailer = new WDBuffer();
	/**
	 * Cross-reference lines indexed by object number plus one, since the array is 1-based; starts
	 * with five slots and fWD_setXREF grows it one slot at a time.
	 */
	public WDObjet mWD_pdfXREF = new WDTableauSimple(1, new int[]{5}, 0, 16);
	/**
	 * Page size in points as integers; fWD_addJpg swaps width and height for landscape pictures.
	 */
	public WDObjet mWD_pageW = new WDEntier();
	public WDObjet mWD_pageH = new WDEntier();
	/**
	 * Next free object number. fWD_init sets it to 2 because 0 heads the free list and 1 is kept
	 * for the page tree written last. After fWD_generateFile it holds the catalog's number.
	 */
	public WDObjet mWD_pdfObj = new WDEntier();
	/**
	 * Byte offset where the next written piece will start; every piece appended anywhere must add
	 * its size here, or later xref entries and startxref point at the wrong bytes.
	 */
	public WDObjet mWD_currentOffSet = new WDEntier();
	/**
	 * Counter for image resource names /I0, /I1 and so on, distinct from the image's object
	 * number.
	 */
	public WDObjet mWD_imgObj = new WDEntier();
	public WDObjet mWD_PosNbPages = new WDEntier();
	/**
	 * Path of the last written file; set only after a write completes.
	 */
	public WDObjet mWD_PdfFilePath = new WDChaineU();
	/**
	 * Document info values, passed through fWD_formatTag when fWD_generateFile writes them.
	 */
	public WDObjet mWD_TagTitle = new WDChaineU();
	public WDObjet mWD_TagSubject = new WDChaineU();
	public WDObjet mWD_TagAuthor = new WDChaineU();
	public WDObjet mWD_TagKeywords = new WDChaineU();
	/**
	 * Info creation date without the D: prefix; fWD_generateFile fills it with the current time
	 * only while it is empty, and fWD_init does not clear it.
	 */
	public WDObjet mWD_CreationDate = new WDChaineU();
	/**
	 * When true, each picture also gets a font object and a text stream drawn on its page.
	 */
	public WDObjet mWD_SetBanniere = new WDBooleen();
	/**
	 * Object number of the latest banner text stream; fWD_init sets it to -1.
	 */
	public WDObjet mWD_NoObjBanniere = new WDEntier();
	public WDObjet mWD_NoObjFont = new WDEntier();
	/**
	 * Planned page count that fWD_init writes into the header comment.
	 */
	public WDObjet mWD_NbPagesPrevues = new WDEntier();

	public GWDCPdf() {
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	/**
	 * Resolves a member by its lowercase name for the framework and falls back to the parent class
	 * for names not listed.
	 */
	protected WDObjet getMembreByName(String strNomMembre) {
		if (strNomMembre.equals("pdf_dot_per_inch")) {
			return mWD_PDF_DOT_PER_INCH;
		}
		if (strNomMembre.equals("pdfh")) {
			return mWD_pdfH;
		}
		if (strNomMembre.equals("pdfw")) {
			return mWD_pdfW;
		}
		if (strNomMembre.equals("margin")) {
			return mWD_margin;
		}
		if (strNomMembre.equals("maximgw")) {
			return mWD_maxImgW;
		}
		if (strNomMembre.equals("maximgh")) {
			return mWD_maxImgH;
		}
		if (strNomMembre.equals("buffer")) {
			return mWD_buffer;
		}
		if (strNomMembre.equals("size")) {
			return mWD_size;
		}
		if (strNomMembre.equals("nodes")) {
			return mWD_nodes;
		}
		if (strNomMembre.equals("nodecount")) {
			return mWD_nodeCount;
		}
		if (strNomMembre.equals("pdfheader")) {
			return mWD_pdfHeader;
		}
		if (strNomMembre.equals("pdftailer")) {
			return mWD_pdfTailer;
		}
		if (strNomMembre.equals("pdfxref")) {
			return mWD_pdfXREF;
		}
		if (strNomMembre.equals("pagew")) {
			return mWD_pageW;
		}
		if (strNomMembre.equals("pageh")) {
			return mWD_pageH;
		}
		if (strNomMembre.equals("pdfobj")) {
			return mWD_pdfObj;
		}
		if (strNomMembre.equals("currentoffset")) {
			return mWD_currentOffSet;
		}
		if (strNomMembre.equals("imgobj")) {
			return mWD_imgObj;
		}
		if (strNomMembre.equals("posnbpages")) {
			return mWD_PosNbPages;
		}
		if (strNomMembre.equals("pdffilepath")) {
			return mWD_PdfFilePath;
		}
		if (strNomMembre.equals("tagtitle")) {
			return mWD_TagTitle;
		}
		if (strNomMembre.equals("tagsubject")) {
			return mWD_TagSubject;
		}
		if (strNomMembre.equals("tagauthor")) {
			return mWD_TagAuthor;
		}
		if (strNomMembre.equals("tagkeywords")) {
			return mWD_TagKeywords;
		}
		if (strNomMembre.equals("creationdate")) {
			return mWD_CreationDate;
		}
		if (strNomMembre.equals("setbanniere")) {
			return mWD_SetBanniere;
		}
		if (strNomMembre.equals("noobjbanniere")) {
			return mWD_NoObjBanniere;
		}
		if (strNomMembre.equals("noobjfont")) {
			return mWD_NoObjFont;
		}
		if (strNomMembre.equals("nbpagesprevues")) {
			return mWD_NbPagesPrevues;
		}
		return super.getMembreByName(strNomMembre);
	}

	/**
	 * Describes member number nIndexMembre: 0 to 28 are this class's fields in declaration order,
	 * and higher numbers are shifted down by 29 and passed to the parent, so adding a field means
	 * updating both lookups and this offset.
	 */
	protected boolean getMembreByIndex(int nIndexMembre, Membre pInfoMembre) {
		boolean bOk = true;
		switch(nIndexMembre) {
			case 0 :
				pInfoMembre.m_refMembre = mWD_PDF_DOT_PER_INCH;
				pInfoMembre.m_strNomMembre = "mWD_PDF_DOT_PER_INCH";
				pInfoMembre.m_bStatique = false;
				break;
			case 1 :
				pInfoMembre.m_refMembre = mWD_pdfH;
				pInfoMembre.m_strNomMembre = "mWD_pdfH";
				pInfoMembre.m_bStatique = false;
				break;
			case 2 :
				pInfoMembre.m_refMembre = mWD_pdfW;
				pInfoMembre.m_strNomMembre = "mWD_pdfW";
				pInfoMembre.m_bStatique = false;
				break;
			case 3 :
				pInfoMembre.m_refMembre = mWD_margin;
				pInfoMembre.m_strNomMembre = "mWD_margin";
				pInfoMembre.m_bStatique = false;
				break;
			case 4 :
				pInfoMembre.m_refMembre = mWD_maxImgW;
				pInfoMembre.m_strNomMembre = "mWD_maxImgW";
				pInfoMembre.m_bStatique = false;
				break;
			case 5 :
				pInfoMembre.m_refMembre = mWD_maxImgH;
				pInfoMembre.m_strNomMembre = "mWD_maxImgH";
				pInfoMembre.m_bStatique = false;
				break;
			case 6 :
				pInfoMembre.m_refMembre = mWD_buffer;
				pInfoMembre.m_strNomMembre = "mWD_buffer";
				pInfoMembre.m_bStatique = false;
				break;
			case 7 :
				pInfoMembre.m_refMembre = mWD_size;
				pInfoMembre.m_strNomMembre = "mWD_size";
				pInfoMembre.m_bStatique = false;
				break;
			case 8 :
				pInfoMembre.m_refMembre = mWD_nodes;
				pInfoMembre.m_strNomMembre = "mWD_nodes";
				pInfoMembre.m_bStatique = false;
				break;
			case 9 :
				pInfoMembre.m_refMembre = mWD_nodeCount;
				pInfoMembre.m_strNomMembre = "mWD_nodeCount";
				pInfoMembre.m_bStatique = false;
				break;
			case 10 :
				pInfoMembre.m_refMembre = mWD_pdfHeader;
				pInfoMembre.m_strNomMembre = "mWD_pdfHeader";
				pInfoMembre.m_bStatique = false;
				break;
			case 11 :
				pInfoMembre.m_refMembre = mWD_pdfTailer;
				pInfoMembre.m_strNomMembre = "mWD_pdfTailer";
				pInfoMembre.m_bStatique = false;
				break;
			case 12 :
				pInfoMembre.m_refMembre = mWD_pdfXREF;
				pInfoMembre.m_strNomMembre = "mWD_pdfXREF";
				pInfoMembre.m_bStatique = false;
				break;
			case 13 :
				pInfoMembre.m_refMembre = mWD_pageW;
				pInfoMembre.m_strNomMembre = "mWD_pageW";
				pInfoMembre.m_bStatique = false;
				break;
			case 14 :
				pInfoMembre.m_refMembre = mWD_pageH;
				pInfoMembre.m_strNomMembre = "mWD_pageH";
				pInfoMembre.m_bStatique = false;
				break;
			case 15 :
				pInfoMembre.m_refMembre = mWD_pdfObj;
				pInfoMembre.m_strNomMembre = "mWD_pdfObj";
				pInfoMembre.m_bStatique = false;
				break;
			case 16 :
				pInfoMembre.m_refMembre = mWD_currentOffSet;
				pInfoMembre.m_strNomMembre = "mWD_currentOffSet";
				pInfoMembre.m_bStatique = false;
				break;
			case 17 :
				pInfoMembre.m_refMembre = mWD_imgObj;
				pInfoMembre.m_strNomMembre = "mWD_imgObj";
				pInfoMembre.m_bStatique = false;
				break;
			case 18 :
				pInfoMembre.m_refMembre = mWD_PosNbPages;
				pInfoMembre.m_strNomMembre = "mWD_PosNbPages";
				pInfoMembre.m_bStatique = false;
				break;
			case 19 :
				pInfoMembre.m_refMembre = mWD_PdfFilePath;
				pInfoMembre.m_strNomMembre = "mWD_PdfFilePath";
				pInfoMembre.m_bStatique = false;
				break;
			case 20 :
				pInfoMembre.m_refMembre = mWD_TagTitle;
				pInfoMembre.m_strNomMembre = "mWD_TagTitle";
				pInfoMembre.m_bStatique = false;
				break;
			case 21 :
				pInfoMembre.m_refMembre = mWD_TagSubject;
				pInfoMembre.m_strNomMembre = "mWD_TagSubject";
				pInfoMembre.m_bStatique = false;
				break;
			case 22 :
				pInfoMembre.m_refMembre = mWD_TagAuthor;
				pInfoMembre.m_strNomMembre = "mWD_TagAuthor";
				pInfoMembre.m_bStatique = false;
				break;
			case 23 :
				pInfoMembre.m_refMembre = mWD_TagKeywords;
				pInfoMembre.m_strNomMembre = "mWD_TagKeywords";
				pInfoMembre.m_bStatique = false;
				break;
			case 24 :
				pInfoMembre.m_refMembre = mWD_CreationDate;
				pInfoMembre.m_strNomMembre = "mWD_CreationDate";
				pInfoMembre.m_bStatique = false;
				break;
			case 25 :
				pInfoMembre.m_refMembre = mWD_SetBanniere;
				pInfoMembre.m_strNomMembre = "mWD_SetBanniere";
				pInfoMembre.m_bStatique = false;
				break;
			case 26 :
				pInfoMembre.m_refMembre = mWD_NoObjBanniere;
				pInfoMembre.m_strNomMembre = "mWD_NoObjBanniere";
				pInfoMembre.m_bStatique = false;
				break;
			case 27 :
				pInfoMembre.m_refMembre = mWD_NoObjFont;
				pInfoMembre.m_strNomMembre = "mWD_NoObjFont";
				pInfoMembre.m_bStatique = false;
				break;
			case 28 :
				pInfoMembre.m_refMembre = mWD_NbPagesPrevues;
				pInfoMembre.m_strNomMembre = "mWD_NbPagesPrevues";
				pInfoMembre.m_bStatique = false;
				break;
			default : return super.getMembreByIndex(nIndexMembre - 29, pInfoMembre);
		}
		return bOk;
	}
	protected void destructeur() {
	}

	/**
	 * Reads the JPEG at param_path, finds its size and component count, and stores a node holding
	 * its bytes and the PDF text around them. Returns true on success. It returns false when the
	 * file can't be opened, or, after showing a message, when the bytes don't parse as expected.
	 * Shared state (offsets, object numbers, xref, nodes) changes only after parsing succeeds, so
	 * a rejected file leaves the builder as it was.
	 */
	public WDObjet fWD_addJpg(final WDObjet param_path) {
		initExecMethodeClasse("AddJpg");
		// Reused below for each piece of object text before it is appended to the node.
		WDObjet wdvar_JpegID = new WDChaineA(); 
		WDObjet wdvar_JpegH = new WDEntier(); 
		WDObjet wdvar_JpegW = new WDEntier(); 
		WDObjet wdvar_JpegColors = new WDEntier(); 
		WDObjet wdvar_Jpeg = new WDBuffer(); 
		WDObjet wdvar_ratioImg = new WDReel(); 
		WDObjet wdvar_imgW = new WDReel(); 
		WDObjet wdvar_imgH = new WDReel(); 
		WDObjet wdvar_handle = new WDEntier(); 
		WDObjet wdvar_fileSize = new WDEntier(); 
		WDObjet wdvar_iStartPos = new WDEntier(); 
		WDObjet wdvar_length = new WDEntier(); 
		WDObjet wdvar_pstFormatSize = new WDEntier8(); 
		WDObjet wdvar_imgObj = new WDEntier8(); 
		WDVarNonAllouee wdvar_GWDCJPEG2PDF_NODE = WDVarNonAllouee.ref; 
		WDObjet wdvar_page_width = new WDEntier(); 
		WDObjet wdvar_page_heigth = new WDEntier(); 
		WDObjet wdvar_Text = new WDChaineU(); 
		WDObjet wdvar_Stream = new WDChaineA(); 
		try {
			//// Open JPG  ----------------------------------------------------
			
			wdvar_JpegH.setValeur(0);
			wdvar_JpegW.setValeur(0);
			wdvar_JpegColors.setValeur(0);
			// fOuvre returns -1 on failure, which returns false without any message.
			wdvar_handle.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fOuvre(param_path.getString(), fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.FO_LECTURE));
			if (wdvar_handle.opEgal(-1)) {
				return new WDBooleen(false);
			}
			// The whole file is read in one fLit of fTaille bytes; mWD_JpegSize and the /Length
			// written below come from this same count.
			wdvar_fileSize.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fTaille(param_path.getString()));
			wdvar_Jpeg.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fLit(wdvar_handle.getInt(),wdvar_fileSize.getInt()));
			fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFerme(wdvar_handle.getInt());
			// Get Header
			wdvar_iStartPos.setValeur(1);
			// Bytes 1 and 2 must be the FF D8 start-of-image marker and byte 3 the FF opening the
			// next marker; the message shows all three in two-digit hex.
			if (((((fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.getInt())).opDiff(255))| (fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(1).getInt())).opDiff(216)))| (fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(2).getInt())).opDiff(255))))) {
				// Not a valid jpg file
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info(new fr.pcsoft.wdjava.framework.WDChaineU("Error 901 invalid JPG picture ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.getInt())),"02X")).opPlus(" ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(1).getInt())),"02X")).opPlus(" ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(2).getInt())),"02X")).getString());
				return new WDBooleen(false);
			}
			// Skip Header
			wdvar_iStartPos.setValeur(wdvar_iStartPos.opPlus(4));
			wdvar_length.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.getInt())).opMult(256).opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(1).getInt()))));
			// Loop Searching for SOF
			while (wdvar_iStartPos.opInf(wdvar_fileSize)) {
				wdvar_iStartPos.setValeur(wdvar_iStartPos.opPlus(wdvar_length));
				if (wdvar_iStartPos.opSupEgal(wdvar_fileSize)) {
					// Not a valid Picture
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info("Error 902 invalid JPG picture");
					return new WDBooleen(false);
				}
				if (fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.getInt())).opDiff(255)) {
					// Not a valid JPG
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info("Error 903 invalid JPG picture");
					return new WDBooleen(false);
				}
				// Codes 192 to 194 are the SOF0 to SOF2 frame headers. After FF, the code and the
				// 2-byte length come precision (pos+4), height (pos+5, pos+6), width (pos+7,
				// pos+8) and the component count (pos+9).
				if (((fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(1).getInt())).opSupEgal(192))&(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(1).getInt())).opInfEgal(194)))) {
					// found
					wdvar_JpegH.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(5).getInt())).opMult(256).opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(6).getInt()))));
					wdvar_JpegW.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(7).getInt())).opMult(256).opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(8).getInt()))));
					wdvar_JpegColors.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(9).getInt())));
					break;
				}
				// Not a frame header: step to its length field and read the length for the next
				// jump.
				wdvar_iStartPos.setValeur(wdvar_iStartPos.opPlus(2));
				wdvar_length.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.getInt())).opMult(256).opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.asc(wdvar_Jpeg.extraireChaine(wdvar_iStartPos.opPlus(1).getInt()))));
			}
			fWD_infod(wdvar_JpegH.opPlus(" ").opPlus(wdvar_JpegW).opPlus(" ").opPlus(wdvar_JpegColors));
			// Add Node & Get PdfObj
			WDObjet wdvar_node = new GWDCJPEG2PDF_NODE();
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW.setValeur(wdvar_JpegW);
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH.setValeur(wdvar_JpegH);
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegSize.setValeur(wdvar_fileSize);
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pJpeg.setValeur(wdvar_Jpeg);
			// Records the offset of the image object before its header is added, so the xref entry
			// points at the header's leading CR LF, two bytes before "N 0 obj".
			fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
			// Keeps the image's object number for the page's /XObject entry, since mWD_pdfObj
			// moves on below.
			wdvar_imgObj.setValeur(mWD_pdfObj);
			// Image object header; the JPEG bytes go in unchanged as a DCTDecode stream, so
			// /Length is the file size. Exactly three components map to DeviceRGB, and any other
			// count maps to DeviceGray.
			wdvar_JpegID.setValeur(new WDChaineU("\r\n").opPlus(mWD_pdfObj).opPlus(" 0 obj").opPlus("\r\n").opPlus("<</Type/XObject/Subtype/Image/Filter/DCTDecode/BitsPerComponent 8/ColorSpace/").opPlus(wdvar_JpegColors.opEgal(3) ? new WDChaineU("DeviceRGB") : new WDChaineU("DeviceGray")).opPlus("/Width ").opPlus(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW).opPlus("/Height ").opPlus(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH).opPlus("/Length ").opPlus(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegSize).opPlus(">>").opPlus("\r\n").opPlus("stream").opPlus("\r\n"));
			fWD_infod(new WDChaineU("1"));
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_preFormat.setValeur(wdvar_JpegID);
			fWD_infod(new WDChaineU("2"));
			// The offset advances by the header, the raw JPEG and the closing text, in the order
			// fWD_generateFile writes them: preFormat, pJpeg, then pstFormat.
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID)));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegSize));
			wdvar_JpegID.setValeur("\r\nendstream\r\nendobj\r\n");
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.setValeur(wdvar_JpegID);
			wdvar_pstFormatSize.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(wdvar_pstFormatSize));
			mWD_pdfObj.opInc();
			
			//// Fix Ratio ----------------------------------------------------
			
			wdvar_ratioImg.setValeur(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW.opDiv(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH));
			// A box ratio above the picture's means height limits, so the box height is taken and
			// the width derived. With pageW 612, pageH 792 and margin 0.5 the box is 540 x 720; a
			// 1000 x 2000 picture has ratio 0.5 < 0.75, so imgH = 720 and imgW = 360.
			if ((((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW.opInfEgal(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH)) ? mWD_maxImgW.opDiv(mWD_maxImgH).opSup(wdvar_ratioImg) : mWD_maxImgH.opDiv(mWD_maxImgW).opSup(wdvar_ratioImg)) {
				wdvar_imgH.setValeur(((((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW.opInfEgal(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH))) ? (mWD_maxImgH) : (mWD_maxImgW));
				wdvar_imgW.setValeur(wdvar_imgH.opMult(wdvar_ratioImg));
			} else {
				// Otherwise width limits: take the box width and derive the height by dividing by
				// the ratio.
				wdvar_imgW.setValeur(((((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW.opInfEgal(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH))) ? (mWD_maxImgW) : (mWD_maxImgH));
				wdvar_imgH.setValeur(wdvar_imgW.opDiv(wdvar_ratioImg));
			}
			// Width above height gets a landscape page by swapping the stored page size; a square
			// picture stays portrait.
			if (((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegW.opInfEgal(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_JpegH)) {
				wdvar_page_width.setValeur(mWD_pageW);
				wdvar_page_heigth.setValeur(mWD_pageH);
			} else {
				wdvar_page_width.setValeur(mWD_pageH);
				wdvar_page_heigth.setValeur(mWD_pageW);
			}
			
			//// Banniere ----------------------------------------------------
			
			if (mWD_SetBanniere.getBoolean()) {
				// Banniere Font
				wdvar_JpegID.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus("<<").opPlus("\r\n").opPlus("/Type /Font").opPlus("\r\n").opPlus("/Subtype /Type1").opPlus("\r\n").opPlus("/Encoding /WinAnsiEncoding").opPlus("\r\n").opPlus("/BaseFont /Helvetica").opPlus("\r\n").opPlus("/ResName /Helvetica").opPlus("\r\n").opPlus(">>").opPlus("\r\n"));
				fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
				((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.setValeur(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.opPlus(wdvar_JpegID));
				mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID)));
				mWD_NoObjFont.setValeur(mWD_pdfObj);
				mWD_pdfObj.opInc();
				// Banniere Content
				wdvar_Text.setValeur(new WDChaineU("q\r\n1 0 0 1 0 ").opPlus(wdvar_page_heigth).opPlus(" cm").opPlus("\r\n").opPlus("1 0 0 -1 0 0 cm").opPlus("\r\n").opPlus("/DeviceRGB cs").opPlus("\r\n").opPlus("1 0 0 sc").opPlus("\r\n").opPlus("BT").opPlus("\r\n").opPlus("1 0 0 -1 ").opPlus(fr.pcsoft.wdjava.api.WDMAT.WDAPIMath.arrondi(wdvar_page_width.opMoins(350))).opPlus(" ").opPlus(fr.pcsoft.wdjava.api.WDMAT.WDAPIMath.arrondi(wdvar_page_heigth.opMoins(20))).opPlus(" Tm").opPlus("\r\n").opPlus("0 Tr").opPlus("\r\n").opPlus("/Helvetica 30 Tf").opPlus("\r\n").opPlus("[(www.docapp.example)] TJ").opPlus("\r\n").opPlus("ET").opPlus("\r\n").opPlus("BT").opPlus("\r\n").opPlus("0 1 1 0 ").opPlus(fr.pcsoft.wdjava.api.WDMAT.WDAPIMath.arrondi(wdvar_page_width.opMoins(30))).opPlus(" ").opPlus(fr.pcsoft.wdjava.api.WDMAT.WDAPIMath.arrondi(wdvar_page_heigth.opMoins(350))).opPlus(" Tm").opPlus("\r\n").opPlus("0 Tr").opPlus("\r\n").opPlus("/Helvetica 30 Tf").opPlus("\r\n").opPlus("[(www.docapp.example)] TJ").opPlus("\r\n").opPlus("ET").opPlus("\r\n").opPlus("Q").opPlus("\r\n"));
				// /Length counts the text only; the CR LF added before endstream is the
				// end-of-line marker and stays outside it.
				wdvar_JpegID.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus("<< /Length ").opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)).opPlus(" >>").opPlus("\r\n").opPlus("stream").opPlus("\r\n").opPlus(wdvar_Text).opPlus("\r\n").opPlus("endstream").opPlus("\r\n").opPlus("endobj").opPlus("\r\n"));
				fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
				((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.setValeur(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.opPlus(wdvar_JpegID));
				mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID)));
				// Each picture with a banner gets its own font and text objects; these members keep
				// their numbers for the page object below.
				mWD_NoObjBanniere.setValeur(mWD_pdfObj);
				mWD_pdfObj.opInc();
			}
			
			//// Page ----------------------------------------------------
			
			// Get PageObj
			fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_PageObj.setValeur(mWD_pdfObj);
			// Its parent is object 1. Its content list starts with the next object number, the
			// placement stream built below, and adds the banner stream when enabled. The image
			// resource is named /I plus mWD_imgObj and points at the image object saved above.
			wdvar_JpegID.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus("<</Type/Page/Parent 1 0 R/MediaBox[0 0 ").opPlus(wdvar_page_width).opPlus(" ").opPlus(wdvar_page_heigth).opPlus("]").opPlus("\r\n").opPlus("/Contents [").opPlus(mWD_pdfObj.opPlus(1)).opPlus(" 0 R").opPlus(mWD_SetBanniere.getBoolean() ? new WDChaineU(" ").opPlus(mWD_NoObjBanniere).opPlus(" 0 R") : new WDChaineU("")).opPlus("]").opPlus("\r\n").opPlus("/Resources <<").opPlus("\r\n").opPlus("/XObject <</I").opPlus(mWD_imgObj).opPlus(" ").opPlus(wdvar_imgObj).opPlus(" 0 R>>").opPlus("\r\n").opPlus(mWD_SetBanniere.getBoolean() ? new WDChaineU("/Font <<\r\n/Helvetica ").opPlus(mWD_NoObjFont).opPlus(" 0 R").opPlus("\r\n").opPlus(">>").opPlus("\r\n") : new WDChaineU("")).opPlus(">>").opPlus("\r\n").opPlus(">>").opPlus("\r\n"));
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.setValeur(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.opPlus(wdvar_JpegID));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID)));
			// Increase PDF Obj
			mWD_pdfObj.opInc();
			
			//// Add Obj Content ----------------------------------------------------
			
			// Content stream placing the image on the page
			fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
			wdvar_Stream.setValeur(new WDChaineU("q\r\n1 0 0 1 ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(wdvar_page_width.opMoins(wdvar_imgW).opDiv(2),"%.2f")).opPlus(" ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(wdvar_page_heigth.opMoins(wdvar_imgH).opDiv(2),"%.2f")).opPlus(" cm").opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(wdvar_imgW,"%.2f")).opPlus(" 0 0 ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(wdvar_imgH,"%.2f")).opPlus(" 0 0 cm").opPlus("\r\n").opPlus("/I").opPlus(mWD_imgObj).opPlus(" Do").opPlus("\r\n").opPlus("Q").opPlus("\r\n"));
			// The stream length is given as a reference to the next object, written right after,
			// which holds the byte count.
			wdvar_JpegID.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus("<</Length ").opPlus(mWD_pdfObj.opPlus(1)).opPlus(" 0 R>>stream").opPlus("\r\n").opPlus(wdvar_Stream).opPlus("endstream").opPlus("\r\n").opPlus("endobj").opPlus("\r\n"));
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.setValeur(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.opPlus(wdvar_JpegID));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID)));
			mWD_pdfObj.opInc();
			// Length object of the content stream
			fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
			// Holds the size of the placement text as a bare number; its offset was recorded just
			// before.
			wdvar_JpegID.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Stream)).opPlus("\r\n").opPlus("endobj").opPlus("\r\n"));
			((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.setValeur(((GWDCJPEG2PDF_NODE)wdvar_node.getValeur()).mWD_pstFormat.opPlus(wdvar_JpegID));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_JpegID)));
			mWD_pdfObj.opInc();
			
			//// New PDf Node - Increas nodeCount & PdfImgOBj ----------------------------------------------------
			
			mWD_imgObj.opInc();
			mWD_nodeCount.opInc();
			fWD_infod(new WDChaineU("3"));
			fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauAjoute(mWD_nodes, wdvar_node);
			fWD_infod(new WDChaineU("4"));
			
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Finishes the document and writes it to param_path. It first appends the info dictionary,
	 * catalog, page tree, xref table and trailer to mWD_pdfTailer, counting each into
	 * mWD_currentOffSet, then writes header, nodes and tailer. Call it after fWD_init and the
	 * fWD_addJpg calls. It appends to the tailer and advances mWD_pdfObj, so a second call without
	 * fWD_init appends a second tail.
	 */
	public void fWD_generateFile(final WDObjet param_path) {
		initExecMethodeClasse("GenerateFile");
		WDObjet wdvar_Text = new WDChaineA(); 
		WDObjet wdvar_infodObj = new WDEntier(); 
		WDObjet wdvar_sDate = new WDChaineA(); 
		WDObjet wdvar_Producer = new WDChaineA(); 
		WDObjet wdvar_Kids = new WDChaineA(); 
		WDObjet wdvar_GWDCJPEG2PDF_NODE = WDVarNonAllouee.ref; 
		WDObjet wdvar_XREFOffset = new WDEntier(); 
		WDObjet wdvar_handle = new WDEntier(); 
		try {
			//// Tailer ----------------------------------------------------
			
			// Ending Obj
			wdvar_Text.setValeur("");
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			// Info Dico
			wdvar_infodObj.setValeur(mWD_pdfObj);
			fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
			// get Date
			wdvar_sDate.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.dateVersChaine(fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.dateSys(),"AAAAMMJJ").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.heureVersChaine(fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.dateSys(),"HHMMSS")).opPlus("+02'00'"));
			if (mWD_CreationDate.opEgal("")) {
				mWD_CreationDate.setValeur(wdvar_sDate);
			}
			// The parentheses in the producer text are pre-escaped with a backslash for the PDF
			// literal string; each Java \\ yields one backslash.
			wdvar_Producer.setValeur(new WDChaineU("ScanToPDF Mobile v").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPIExe.exeInfo("VERSION")).opPlus(" \\(http://www.docapp.example\\) "));
			wdvar_Text.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus("<<").opPlus("\r\n").opPlus("/Title (").opPlus(fWD_formatTag(mWD_TagTitle)).opPlus(")").opPlus("\r\n").opPlus("/Author (").opPlus(fWD_formatTag(mWD_TagAuthor)).opPlus(")").opPlus("\r\n").opPlus("/Keywords (").opPlus(fWD_formatTag(mWD_TagKeywords)).opPlus(")").opPlus("\r\n").opPlus("/Subject (").opPlus(fWD_formatTag(mWD_TagSubject)).opPlus(")").opPlus("\r\n").opPlus("/Producer (").opPlus(wdvar_Producer).opPlus(")").opPlus("\r\n").opPlus("/Creator (").opPlus(wdvar_Producer).opPlus(")").opPlus("\r\n").opPlus("/CreationDate (D:").opPlus(mWD_CreationDate).opPlus(")").opPlus("\r\n").opPlus("/ModDate (D:").opPlus(wdvar_sDate).opPlus(")").opPlus("\r\n").opPlus(">>").opPlus("\r\n").opPlus("endobj").opPlus("\r\n"));
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
			mWD_pdfObj.opInc();
			fWD_infod(new WDChaineU("5"));
			// Catalog
			fWD_setXREF(new WDEntier(-1), mWD_currentOffSet, new WDChaineU("n"));
			wdvar_Text.setValeur(mWD_pdfObj.opPlus(" 0 obj").opPlus("\r\n").opPlus("<<").opPlus("\r\n").opPlus("/Type/Catalog/Pages 1 0 R").opPlus("\r\n").opPlus("/PageMode /UseThumbs").opPlus("\r\n").opPlus("/ViewerPreferences <<").opPlus("\r\n").opPlus("/FitWindow true").opPlus("\r\n").opPlus("/CenterWindow false").opPlus("\r\n").opPlus("/HideMenubar false").opPlus("\r\n").opPlus("/HideToolbar false").opPlus("\r\n").opPlus("/HideWindowUI false").opPlus("\r\n").opPlus("/DisplayDocTitle false").opPlus("\r\n").opPlus(">>>>").opPlus("\r\n").opPlus("endobj").opPlus("\r\n"));
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
			// Pages object is number 1
			fWD_setXREF(new WDEntier(1), mWD_currentOffSet, new WDChaineU("n"));
			fWD_infod(new WDChaineU("6"));
			wdvar_Kids.setValeur("");
			{
				WDObjet wdvar_nbNodes = new WDEntier(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(mWD_nodes));
				WDObjet wdvar_i = new WDEntier(1);
				for (; wdvar_i.opInfEgal(wdvar_nbNodes); wdvar_i.opInc()) {
					wdvar_GWDCJPEG2PDF_NODE = new GWDCJPEG2PDF_NODE();
					wdvar_GWDCJPEG2PDF_NODE.setValeur(mWD_nodes.get(wdvar_i));
					wdvar_Kids.setValeur(wdvar_Kids.opPlus(new WDChaineOptionnelle(" ").opPlus(((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_PageObj.opPlus(" 0 R"))));
				}
			}
			// Join Kids Array
			wdvar_Text.setValeur(new WDChaineU("1 0 obj\r\n<</Type /Pages /Kids [").opPlus(wdvar_Kids).opPlus("] /Count ").opPlus(mWD_nodeCount).opPlus(">>").opPlus("\r\n").opPlus("endobj").opPlus("\r\n"));
			// Add in Tailer
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
			
			//// Generate XREF ----------------------------------------------------
			
			fWD_infod(new WDChaineU("7"));
			// startxref must give the offset of the 'xref' keyword, so it is saved before that
			// line is counted.
			wdvar_XREFOffset.setValeur(mWD_currentOffSet);
			// One subsection from object 0 with pdfObj + 1 entries. With one picture and no
			// banner, objects 2 to 5 are the picture, 6 the info and 7 the catalog, so the line
			// reads '0 8'.
			wdvar_Text.setValeur(new WDChaineU("xref\r\n0 ").opPlus(mWD_pdfObj.opPlus(1)).opPlus("\r\n"));
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
			{
				WDObjet wdvar_lastObj = new WDEntier(mWD_pdfObj);
				WDObjet wdvar_obj = new WDEntier(0);
				// Each entry comes from slot obj + 1 and is 20 bytes as fWD_setXREF formats it;
				// slots above pdfObj left from an earlier build are not written.
				for (; wdvar_obj.opInfEgal(wdvar_lastObj); wdvar_obj.opInc()) {
					wdvar_Text.setValeur(mWD_pdfXREF.get(wdvar_obj.opPlus(1)));
					mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
					mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
				}
			}
			fWD_infod(new WDChaineU("8"));
			// The trailer points its root at pdfObj, the catalog, and its info at the object before.
			wdvar_Text.setValeur(new WDChaineU("trailer\r\n<</Root ").opPlus(mWD_pdfObj).opPlus(" 0 R /Info ").opPlus(wdvar_infodObj).opPlus(" 0 R /Size ").opPlus(mWD_pdfObj.opPlus(1)).opPlus(">>").opPlus("\r\n"));
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
			// Add XREF
			wdvar_Text.setValeur(new WDChaineU("startxref\r\n").opPlus(wdvar_XREFOffset).opPlus("\r\n").opPlus("%%EOF").opPlus("\r\n"));
			mWD_pdfTailer.setValeur(mWD_pdfTailer.opPlus(wdvar_Text));
			// Set val
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_Text)));
			
			fWD_infod(new WDChaineU("9"));
			fWD_infod(new WDChaineU("10"));
			
			//// Write File ----------------------------------------------------
			
			wdvar_handle.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fOuvre(param_path.getString(), fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.FO_CREATION));
			if (wdvar_handle.opEgal(-1)) {
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.erreurInfo().getString());
				return;
			}
			// Write order must match the order offsets were counted: header, mWD_pdfHeader, then
			// each node's preFormat, JPEG bytes and pstFormat, then the tailer.
			fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),mWD_buffer);
			mWD_size.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(mWD_buffer));
			fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),mWD_pdfHeader);
			mWD_size.setValeur(mWD_size.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(mWD_pdfHeader)));
			{
				WDObjet wdvar_nbNodes = new WDEntier(fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauOccurrence(mWD_nodes));
				WDObjet wdvar_i = new WDEntier(1);
				for (; wdvar_i.opInfEgal(wdvar_nbNodes); wdvar_i.opInc()) {
					wdvar_GWDCJPEG2PDF_NODE.setValeur(mWD_nodes.get(wdvar_i));
					fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_preFormat);
					mWD_size.setValeur(mWD_size.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_preFormat)));
					fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_pJpeg);
					mWD_size.setValeur(mWD_size.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_pJpeg)));
					fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_pstFormat);
					mWD_size.setValeur(mWD_size.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(((GWDCJPEG2PDF_NODE)wdvar_GWDCJPEG2PDF_NODE.getValeur()).mWD_pstFormat)));
				}
			}
			fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),mWD_pdfTailer);
			mWD_size.setValeur(mWD_size.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(mWD_pdfTailer)));
			fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFerme(wdvar_handle.getInt());
			mWD_PdfFilePath.setValeur(param_path);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Stores the cross-reference line for object param_objID at byte param_offset: ten zero-padded
	 * digits, a five-digit generation and the type, ending in CR LF. Offset 15 gives '0000000015
	 * 00000 n' plus CR LF, 20 bytes. Passing -1 uses mWD_pdfObj and overwrites the argument object
	 * itself, so callers pass a fresh WDEntier. Type 'f' writes generation 65535 instead.
	 */
	public void fWD_setXREF(final WDObjet param_objID, final WDObjet param_offset, final WDObjet param_type) {
		initExecMethodeClasse("SetXREF");
		try {
			// -1 means the current PDF object number
			if (param_objID.opEgal(-1)) {
				param_objID.setValeur(mWD_pdfObj);
			}
			// Slot param_objID + 1 must exist. The array grows by at most one slot per call, which
			// is enough because numbers are handed out one at a time; with 5 slots, object 5 needs
			// a sixth.
			if (fr.pcsoft.wdjava.api.WDVM.WDAPIVM.dimension(mWD_pdfXREF).opInfEgal(param_objID)) {
				fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauAjoute(mWD_pdfXREF, new WDChaineU(""));
			}
			if (param_type.opEgal("f")) {
				mWD_pdfXREF.get(param_objID.opPlus(1)).setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(param_offset,"010d").opPlus(" 65535 f").opPlus("\r\n"));
			} else {
				mWD_pdfXREF.get(param_objID.opPlus(1)).setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPINum.numeriqueVersChaine(param_offset,"010d").opPlus(" 00000 ").opPlus(param_type).opPlus("\r\n"));
			}
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Resets the builder for a new document from the page size and margin in inches, the banner
	 * switch and the planned page count. fWD_addJpg relies on the object number, offset, picture
	 * box and header set here, so this must run first.
	 */
	public void fWD_init(final WDObjet param_pagew, final WDObjet param_pageh, final WDObjet param_margin, final WDObjet param_banniere, final WDObjet param_pageCount) {
		initExecMethodeClasse("Init");
		WDObjet wdvar_text = new WDChaineA(); 
		try {
			//// DEF params ----------------------------------------------------
			
			mWD_pdfW.setValeur(param_pagew);
			mWD_pdfH.setValeur(param_pageh);
			mWD_margin.setValeur(param_margin);
			mWD_SetBanniere.setValeur(param_banniere);
			mWD_NoObjBanniere.setValeur(-1);
			mWD_NbPagesPrevues.setValeur(param_pageCount);
			
			//// General  ----------------------------------------------------
			
			mWD_buffer.setValeur("");
			mWD_PdfFilePath.setValeur("");
			fr.pcsoft.wdjava.api.WDVM.WDAPITableau.tableauSupprimeTout(mWD_nodes);
			mWD_pdfHeader.setValeur("");
			mWD_pdfTailer.setValeur("");
			mWD_nodeCount.setValeur(0);
			mWD_size.setValeur(0);
			mWD_pageW.setValeur(mWD_pdfW.opMult(mWD_PDF_DOT_PER_INCH));
			mWD_pageH.setValeur(mWD_pdfH.opMult(mWD_PDF_DOT_PER_INCH));
			mWD_currentOffSet.setValeur(0);
			mWD_maxImgW.setValeur(mWD_pageW.opMoins(new WDEntier(2).opMult(mWD_margin).opMult(mWD_PDF_DOT_PER_INCH)));
			mWD_maxImgH.setValeur(mWD_pageH.opMoins(new WDEntier(2).opMult(mWD_margin).opMult(mWD_PDF_DOT_PER_INCH)));
			// Object 0 heads the free list and is written as a free entry with offset 0.
			fWD_setXREF(new WDEntier(0), mWD_currentOffSet, new WDChaineU("f"));
			// The comment line after the header holds the planned page count and the engine signature
			wdvar_text.setValeur((((((new WDChaineU("%PDF-1.4\r\n%").opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.caract(255))).opPlus(fr.pcsoft.wdjava.api.WDMAT.WDAPIMath.arrondiInferieur(mWD_NbPagesPrevues.opDiv(10)))).opPlus(mWD_NbPagesPrevues.opMod(10))).opPlus(" Engine by: Xyz")).opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.caract(255))).opPlus("\r\n"));
			mWD_buffer.setValeur(mWD_buffer.opPlus(wdvar_text));
			mWD_currentOffSet.setValeur(mWD_currentOffSet.opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_text)));
			mWD_imgObj.setValeur(0);
			// Picture objects start at number 2.
			mWD_pdfObj.setValeur(2);
		} finally {
			finExecMethodeClasse();
		}
	}

	public void fWD_infod(final WDObjet param_log) {
		initExecMethodeClasse("Infod");
		try {
			// Trace hook: has no effect
			param_log.setValeur(param_log);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns the value with '(' and ')' each preceded by a backslash, so 'A (draft)' becomes 'A
	 * \(draft\)' inside a PDF literal string. '(' is replaced first; the inserted text holds no
	 * ')', so the second pass leaves it alone.
	 */
	public WDObjet fWD_formatTag(final WDObjet param_Value) {
		initExecMethodeClasse("FormatTag");
		try {
			return fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.remplace(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.remplace(param_Value,new WDChaineU("("),new WDChaineU("\\(")),new WDChaineU(")"),new WDChaineU("\\)"));
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Reads back a file written by this class. Each picture's JPEG stream goes to param_outPath +
	 * 'pdfimg_' + page number + '.jpg', and those paths are returned joined by tabs. Title,
	 * author, keywords and subject are then copied into the global vWD_PdfEnCours. It returns an
	 * empty string when the signature test or any picture step fails, even if some pictures were
	 * already written. Once the pictures are done, a tag not found ends the method with the paths
	 * so far.
	 */
	public WDObjet fWD_extraitImages(final WDObjet param_filePath, final WDObjet param_outPath) {
		initExecMethodeClasse("ExtraitImages");
		WDObjet wdvar_Out = new WDChaineU(); 
		WDObjet wdvar_buffer = new WDChaineA(); 
		WDObjet wdvar_nbpages = new WDEntier(); 
		WDObjet wdvar_pos = new WDEntier(); 
		WDObjet wdvar_key = new WDChaineA(); 
		WDObjet wdvar_length = new WDEntier(); 
		WDObjet wdvar_pathImg = new WDChaineU(); 
		WDObjet wdvar_handle = new WDEntier(); 
		WDObjet wdvar_WriteSize = new WDEntier(); 
		WDObjet wdvar_finLigne = new WDEntier(); 
		WDObjet wdvar_CreationDate = new WDChaineU(); 
		try {
			wdvar_Out.setValeur("");
			wdvar_buffer.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fChargeTexte(param_filePath.getString()));
			// The signature sits at 1-based position 16 only in headers with a two-digit page
			// count.
			if (!wdvar_buffer.extrairePartieChaine(16, 14).opEgal("Engine by: Xyz")) {
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.titreSuivant("ScanToPDF Mobile");
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info(GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("PdfNotCreatedByScanToPDF")).getString());
				return new WDChaineU("");
			}
			wdvar_nbpages.setValeur(0);
			// The page count is taken from characters 13 to 14 of the header; if this test fails
			// the loop below runs zero times.
			if (wdvar_buffer.extrairePartieChaine(16, 2).opEgal("En") && wdvar_buffer.extraireChaine(23).opEgal("b")) {
				wdvar_nbpages.setValeur(wdvar_buffer.extraireSousChaine(13, 14));
			}
			// Searching starts at 35, past the 32-byte header.
			wdvar_pos.setValeur(35);
			{
				WDObjet wdvar_page = new WDEntier(1);
				for (; wdvar_page.opInfEgal(wdvar_nbpages); wdvar_page.opInc()) {
					wdvar_key.setValeur("<</Type/XObject/Subtype/Image");
					wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
					if (wdvar_pos.opInf(1)) {
						return new WDChaineU("");
					}
					wdvar_key.setValeur("Length");
					wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
					if (wdvar_pos.opInf(1)) {
						return new WDChaineU("");
					}
					// 'Length ' is 7 characters, so pos + 7 is the first digit; the value is taken
					// from the text up to pos + 20.
					wdvar_length.setValeur(wdvar_buffer.extraireSousChaine(wdvar_pos.opPlus(7).getInt(),wdvar_pos.opPlus(20).getInt()));
					wdvar_key.setValeur("stream");
					// 'stream' is followed by CR LF, so the data begins at pos + 8 and its last
					// byte is at pos + 7 + length.
					wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
					if (wdvar_pos.opInf(1)) {
						return new WDChaineU("");
					}
					// The stream data must lie within the file
					if (wdvar_length.opInf(0) || wdvar_pos.opPlus(7).opPlus(wdvar_length).opSup(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_buffer))) {
						return new WDChaineU("");
					}
					wdvar_pathImg.setValeur((param_outPath.opPlus("pdfimg_")).opPlus(wdvar_page).opPlus(".jpg"));
					wdvar_Out.setValeur(wdvar_Out.opPlus(new WDChaineOptionnelle("\t").opPlus(wdvar_pathImg)));
					wdvar_handle.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fOuvre(wdvar_pathImg.getString(), fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.FO_CREATION));
					if (wdvar_handle.opEgal(-1)) {
						return new WDChaineU("");
					}
					// Writes exactly length bytes of the stream, the JPEG file as fWD_addJpg
					// stored it.
					wdvar_WriteSize.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fEcrit(wdvar_handle.getInt(),wdvar_buffer.extrairePartieChaine(wdvar_pos.opPlus(8).getInt(),wdvar_length.getInt()),wdvar_length.getInt()));
					fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFerme(wdvar_handle.getInt());
					// The next search starts past this image's data; the next image header lies
					// further on, after this picture's page and content objects.
					wdvar_pos.setValeur(wdvar_pos.opPlus(wdvar_length.opPlus(40)));
				}
			}
			// Tags are searched in the order fWD_generateFile writes them, each from the previous
			// match, so changing that order there breaks the reads here. Values keep the backslash
			// escapes fWD_formatTag added.
			wdvar_key.setValeur("/Title (");
			wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			if (wdvar_pos.opInf(1)) {
				return wdvar_Out;
			}
			wdvar_key.setValeur("\r\n");
			wdvar_finLigne.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagTitle.setValeur(wdvar_buffer.extraireSousChaine(wdvar_pos.opPlus(8).getInt(),wdvar_finLigne.opMoins(2).getInt()));
			wdvar_key.setValeur("/Author (");
			wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			if (wdvar_pos.opInf(1)) {
				return wdvar_Out;
			}
			wdvar_key.setValeur("\r\n");
			wdvar_finLigne.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagAuthor.setValeur(wdvar_buffer.extraireSousChaine(wdvar_pos.opPlus(9).getInt(),wdvar_finLigne.opMoins(2).getInt()));
			wdvar_key.setValeur("/Keywords (");
			wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			if (wdvar_pos.opInf(1)) {
				return wdvar_Out;
			}
			wdvar_key.setValeur("\r\n");
			wdvar_finLigne.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagKeywords.setValeur(wdvar_buffer.extraireSousChaine(wdvar_pos.opPlus(11).getInt(),wdvar_finLigne.opMoins(2).getInt()));
			wdvar_key.setValeur("/Subject (");
			wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			if (wdvar_pos.opInf(1)) {
				return wdvar_Out;
			}
			wdvar_key.setValeur("\r\n");
			wdvar_finLigne.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			((GWDCStructPdfEnCours)GWDPScanToPdf_Mobile.vWD_PdfEnCours.getValeur()).mWD_TagSubject.setValeur(wdvar_buffer.extraireSousChaine(wdvar_pos.opPlus(10).getInt(),wdvar_finLigne.opMoins(2).getInt()));
			wdvar_key.setValeur("/CreationDate (");
			wdvar_pos.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			if (wdvar_pos.opInf(1)) {
				return wdvar_Out;
			}
			wdvar_key.setValeur("\r\n");
			wdvar_finLigne.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(wdvar_buffer,wdvar_key,wdvar_pos.getInt()));
			// The value starts right after the 15-character key, so it keeps the 'D:' prefix.
			wdvar_CreationDate.setValeur(wdvar_buffer.extraireSousChaine(wdvar_pos.opPlus(15).getInt(),wdvar_finLigne.opMoins(2).getInt()));
			return wdvar_Out;
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns the planned page count from a file's header as text: the two characters at positions
	 * 13 and 14 when the signature test passes, else '0', also when the file can't be opened.
	 * Reading the first 30 bytes covers those positions and the character tested at 23.
	 */
	public WDObjet fWD_extraitNbPages(final WDObjet param_filePath) {
		initExecMethodeClasse("ExtraitNbPages");
		WDObjet wdvar_handle = new WDEntier(); 
		WDObjet wdvar_buffer = new WDBuffer(); 
		WDObjet wdvar_Text = new WDChaineA(); 
		try {
			wdvar_handle.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fOuvre(param_filePath.getString(), fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.FO_LECTURE));
			if (wdvar_handle.opEgal(-1)) {
				return new WDChaineU("0");
			}
			wdvar_buffer.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fLit(wdvar_handle.getInt(),30));
			wdvar_Text.setValeur(wdvar_buffer);
			fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fFerme(wdvar_handle.getInt());
			if (wdvar_Text.extrairePartieChaine(16, 2).opEgal("En") && wdvar_Text.extraireChaine(23).opEgal("b")) {
				return wdvar_Text.extraireSousChaine(13, 14);
			} else {
				return new WDChaineU("0");
			}
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Scans param_buffer for param_key from param_offset and returns the first 1-based position
	 * where the key's length of text matches, or 0. The range is inclusive: offset 10 with length
	 * 5 tests positions 10 to 15, six candidates.
	 */
	public WDObjet fWD_chercheDansFichier(final WDObjet param_buffer, final WDObjet param_key, final WDObjet param_offset, final WDObjet param_length) {
		initExecMethodeClasse("ChercheDansFichier");
		WDObjet wdvar_length = new WDEntier(); 
		try {
			WDObjet wdvar_data = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(param_buffer, 1, false, 30);
			WDObjet wdvar_key = fr.pcsoft.wdjava.framework.projet.WDParametre.traiterParametre(param_key, 2, false, 16);
			wdvar_length.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.taille(wdvar_key));
			{
				WDObjet wdvar_pos = new WDEntier(param_offset);
				for (; wdvar_pos.opInfEgal(param_offset.opPlus(param_length)); wdvar_pos.opInc()) {
					if (wdvar_data.extrairePartieChaine(wdvar_pos.getInt(),wdvar_length.getInt()).opEgal(wdvar_key)) {
						return wdvar_pos;
					}
				}
			}
			return new WDEntier(0);
		} finally {
			finExecMethodeClasse();
		}
	}

}
