/*
 * Base behaviour for runtime class instances. Subclasses enumerate their members through
 * getMembreByIndex and find them through getMembreByName, and both find nothing here. Conversion
 * to string, cloning, size, reset, copy, XML writing and file binding all walk the members with
 * forEachMembre, running a Membre visitor's action() once per non-static member. Name lookup
 * lower-cases the name and strips its accents first, and an unknown name raises an error. The
 * init/fin methods report constructor, destructor and method execution to the current WDContexte,
 * and each fin method ends it with finPCode.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.exception.XMLDeserialisationException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.FileBinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.IWDDeserialiseurXML;
import fr.pcsoft.wdjava.framework.serialisation.IWDXMLSerialisable;
import fr.pcsoft.wdjava.framework.serialisation.SerialiseurXML;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.xml.XMLException;
import fr.pcsoft.wdjava.framework.xml.lecteur.LecteurXML;

import java.io.IOException;
import java.lang.reflect.Field;

public abstract class WDClasse extends WDTypeComplexe implements MemberContainer, IWDXMLSerialisable
{
	/**
	 * Texts for messages, XML tags and a field-name prefix, each built by encodeString when the
	 * class loads.
	 */
	private static String[] strings = { encodeString(toChars("")),
			encodeString(toChars("")),
			encodeString(toChars("")),
			encodeString(toChars("")),
			encodeString(toChars("")),
			encodeString(toChars("")),
			encodeString(toChars("")),
			encodeString(toChars("")),
	};

	// decodage des chaines
	private static String encodeString(char[] pi_tabChars)
	{
		// XORs each char of the given array in place with a key chosen by its index modulo 5 and
		// returns the interned string.
		int length = pi_tabChars.length;
		for(int i=0;i<length;i++)
		{
			int key;
			switch(i%5)
			{
			case 0:
				key = 75;
				break;
			case 1:
				key = 67;
				break;
			case 2:
				key = 95;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 97;
				break;
			}
			pi_tabChars[i] = (char)(key ^ pi_tabChars[i]);
		}
		return new String(pi_tabChars).intern();
	}

	private static char[] toChars(String pi_str)
	{
		char[] tabChars = pi_str.toCharArray();
		if(tabChars.length==1)
		{
			tabChars[0] ^= 0x61;
		}
		return tabChars;
	}
	
	private void forEachMembre(boolean pi_bMembreStatique,Membre membreDesc)
	{
		// Stops at the first index for which getMembreByIndex returns false, so members must be
		// numbered contiguously from 0; the same Membre is refilled on each pass before its
		// action() runs.
		for(int indexMembre = 0 ; getMembreByIndex(indexMembre,membreDesc) ; indexMembre++)
		{
			// Static members are visited only when pi_bMembreStatique is true, and every caller in
			// this class passes false.
			if(pi_bMembreStatique				
					|| (membreDesc.m_bStatique==false))
			{
				membreDesc.action();
			}
		}
	}

	private WDObjet findMembre(String pi_strNomMembre)
	{
		// The lookup key is the lower-cased name passed through removeAccents, so an overriding
		// getMembreByName must match keys in that form.
		return getMembreByName(WDStringFormat.removeAccents(pi_strNomMembre.toLowerCase()));
	}

	/**
	 * The default reports no members; overrides fill pi_elementDesc for rank pi_iRang and return
	 * true while that rank exists.
	 */
	protected boolean getMembreByIndex(int pi_iRang,Membre pi_elementDesc)
	{
		return false;
	}

	/**
	 * The default finds nothing, so getMembre on a subclass that does not override this always
	 * raises the missing-member error.
	 */
	protected WDObjet getMembreByName(String pi_strNomMembre)
	{
		return null;
	}
	
	@Override
	protected boolean isEvaluable()
	{
		return false;
	}
	
	@Override
	public WDObjet getElement(String indice)
	{
		return getMembre(indice);
	}

	@Override
	public WDObjet getMembre(String pi_strNomMembre)
	{
		WDObjet certifMembre = findMembre(pi_strNomMembre);
		// The error names the class and the requested member; if the error manager returns, null
		// is returned.
		if(certifMembre == null)
		{
			WDErreurManager.declencherErreurMessages(new String[]{WDMSG.formaterMessage(strings[1], 
					ClassNameUtils.getClassName(this),pi_strNomMembre)});
		}
		return certifMembre;
	}
	
	@Override
	public WDObjet get(String pi_strNomMembre)
	{
		return getMembre(pi_strNomMembre);
	}	

	@Override
	public String getNomType()
	{
		return ClassNameUtils.getClassName(this);
	}
	
	/**
	 * Recopie les valeurs des membres du tableau dans la structure.
	 * 
	 * @param pi_tabMembres tableau de chaine contenant les informations serialisées.
	 */
	@Override
	public void chaineVersMembre(String[] pi_tabMembres)
	{
		Membre eltDesc = new Membre();
		// Entry yy goes to member yy. Entries beyond the last member are joined and appended with
		// opPlus to that member: with two members and {a,b,c,d}, member 1 becomes opPlus(b, "cd").
		for(int yy=0;yy<pi_tabMembres.length;yy++)
		{
			if(getMembreByIndex(yy,eltDesc))
			{
				eltDesc.m_refMembre.setValeur(pi_tabMembres[yy]);
			}
			else
			{
				// eltDesc décrit encore le dernier membre trouvé
				if(eltDesc.m_refMembre!=null)
				{
					StringBuffer strBuf = new StringBuffer(pi_tabMembres[yy]);
					for(int j=yy+1;j<pi_tabMembres.length;j++)
					{
						strBuf.append(pi_tabMembres[j]);
					}
					eltDesc.m_refMembre.setValeur(eltDesc.m_refMembre.opPlus(strBuf.toString()));
				}
				// Stops after the surplus is merged, or at once if the first rank has no member.
				break;
			}
		}		
	}

	@Override
	public String membresVersChaine(String pi_strSeparateurLique)
	{
		StringBuffer strBufRet = new StringBuffer();
		int[] numMembre = new int[1];
		forEachMembre(false,new StringifyVisitor(this, numMembre, strBufRet, pi_strSeparateurLique));
		return strBufRet.toString();
	}

	@Override
	public WDObjet getClone()
	{
		// super.getClone supplies the new instance, and CloneVisitor then runs over each
		// non-static member with it as target.
		WDObjet retObject = super.getClone();		
		forEachMembre(false,new CloneVisitor(this,retObject));
		return retObject;
	}
	
	@Override
	public int getSizeOf()
	{
		int[] outSize = new int[1]; 
		forEachMembre(false,new SizeVisitor(this,outSize));
		
		return outSize[0];
	}

	@Override
	protected void finalize() throws Throwable
	{
	}

	/**
	 * Les classes étendant WDClasse pourront implémenter cette méthode.
	 */
	protected void destructeur()
	{
	}
	
	/**
	 * Registers the start of constructor code for this instance under its class name;
	 * finExecConstructeurClasse ends it.
	 */
	protected void initExecConstructeurClasse()
	{ 
		WDContexte.getContexte().initPCodeExecConstructeurClasse(ClassNameUtils.getClassName(this),this);
	}
	
	protected void finExecConstructeurClasse()
	{ 
		WDContexte.getContexte().finPCode();
	}
	
	protected void initExecDestructeurClasse()
	{ 
		WDContexte.getContexte().initPCodeExecDestructeurClasse(ClassNameUtils.getClassName(this),this);
	}
	
	protected void finExecDestructeurClasse()
	{ 
		WDContexte.getContexte().finPCode();
	}

	protected void initExecMethodeClasse(String pi_ptrNomLigneCode)
	{ 
		WDContexte.getContexte().initPCodeExecMethodeClasse(pi_ptrNomLigneCode,this,ClassNameUtils.getQualifiedClassName(getClass()));
	}
	
	protected static void finExecMethodeClasse()
	{ 
		WDContexte.getContexte().finPCode();
	}
	
	protected static void initExecMethodeStatiqueClasse(String pi_ptrNomLigneCode,String pi_ptrNomClasse)
	{ 
		WDContexte.getContexte().initPCodeExecMethodeClasse(pi_ptrNomLigneCode,null,pi_ptrNomClasse);
	}

	@Override
	public WDObjet invoquerMethode(String pi_strNomMethode,WDObjet... pi_aoParams)
	{
		return ClassNameUtils.invokeMethod(this,pi_strNomMethode,pi_aoParams);
	}
	
	@Override
	public void razVariable()
	{
		forEachMembre(false,new ResetVisitor(this));
	}

	@Override
	public int getTypeVar()
	{
		// setValeur compares this code before a member-wise copy; WDStructure returns 36 instead.
		return 37;
	}

	@Override
	public WDObjet getValeur()
	{
		return this;
	}

	@Override
	public void setValeur(WDObjet pi_objValeur)
	{
		boolean traiterClassic = true;
		// A member-wise copy needs a WDClasse source with the same type code and the same runtime
		// class name; CopyVisitor then runs over the source's non-static members with this as
		// target.
		WDClasse theStruct = pi_objValeur.checkType(WDClasse.class);
		if(theStruct!=null
				&& theStruct.getTypeVar()==getTypeVar()
				&& getClass().getName().equals(theStruct.getClass().getName()))
		{
			traiterClassic = false;
			theStruct.forEachMembre(false,new CopyVisitor(this));
		}	
		if(traiterClassic)
		{
			// Otherwise a WDSerie is spread over the members by position until either one runs
			// out, so three values sent to two members fill members 0 and 1; any other value
			// raises an error.
			if(pi_objValeur.isSerie())
			{
				WDObjet[] tabMembres = ((WDSerie)pi_objValeur).getTabValeurs();
				int nNbComposant = tabMembres.length;
				for (int indexMembre = 0; indexMembre < nNbComposant; indexMembre++) 
				{
					Membre desc = new Membre();
					if (!getMembreByIndex(indexMembre, desc))
						break;
					if (desc.m_refMembre != null) {
						desc.m_refMembre.setValeur(tabMembres[indexMembre]);
					}
				}
			}
			else
			{
				WDErreurManager.declencherErreur(WDMSG.getMessage(strings[0]));
			}
		}
	}

	/**
	 * Describes one member during a walk: getMembreByIndex fills the fields, then forEachMembre
	 * calls action(), which visitors override; the base action does nothing.
	 */
	public static class Membre
	{
		public String m_strNomMembre = "";
		public WDObjet m_refMembre = null;
		public boolean m_bStatique = false;

		protected void action()
		{
		}
	}

	@Override
	public void deserialiser_XML(IWDDeserialiseurXML pi_objDatasMapper,LecteurXML reader) throws XMLDeserialisationException
	{
		boolean bOk = false;
		try
		{
			String nomClasse = ClassNameUtils.getClassName(this);
			// Only a node named exactly after the class is read; a mismatch leaves bOk false,
			// which ends in the exception below.
			if(reader.getNomNoeud().equals(nomClasse))
			{
				if(reader.entrerFils())
				{
					do
					{
						switch(reader.getTypeNoeud())
						{
						case 1:
							try
							{
								String nomMembre = reader.getNomNoeud();
								WDObjet memberObj = findMembre(nomMembre);
								if(memberObj!=null)
								{
									// An allocatable member that is not yet allocated is allocated
									// before it is filled.
									Allocable allocMember = memberObj.checkType(Allocable.class);
									if(allocMember!=null)
									{						
										try
										{
											if(allocMember.isAllloue()==false)
											{
												allocMember.allouer();
											}
										}
										catch(Exception e)
										{
											throw e;
										}
									}
									
									// Object members are linked by reference: the search set up
									// with strings[7] finds a value that
									// pi_objDatasMapper.findObject resolves, and an unknown value
									// aborts with strings[6].
									MemberContainer structMember = memberObj.checkType(MemberContainer.class); 
									if(structMember!=null)
									{
										int startTagDepth = reader.getPosition();
										reader.preparerRecherche(strings[7], false, 2, 16, false, 1);
										if(reader.rechercherSuivant(null))
										{
											WDObjet refClasse = pi_objDatasMapper.findObject(reader.getValeur());
											if(refClasse==null)
											{
												throw new XMLDeserialisationException(WDMSG.getMessage(strings[6]));
											}											
											if(memberObj instanceof WDInstance)
											{
												try
												{
													memberObj.setValeur(refClasse);
												}
												catch(Exception e)
												{
													throw e;
												}
											}
											else
											{
												// cas ou ON est dans une classe membre avec sa reference native
												Field memberNative = ClassNameUtils.findField(getClass(), strings[5]+nomMembre, false);
												if(memberNative!=null)
												{
													try
													{
														memberNative.set(this,refClasse);
													}
													catch(Exception  e)
													{
														throw e;
													}
												}
											}
										}
										reader.terminerRecherche();
										// Restoring the saved position puts the reader back at
										// this member's tag for passerAuSuivant after the search
										// has moved it.
										reader.setPosition(startTagDepth, 0);
									}
									else
									{
										WDObjet valMember = memberObj.getValeur();
										if(valMember instanceof IWDXMLSerialisable)
										{
											int startTagDepth = reader.getPosition();
											((IWDXMLSerialisable)valMember).deserialiser_XML(pi_objDatasMapper, reader);
											reader.setPosition(startTagDepth, 0);
										}
										else
										{
											valMember.setValeurXMLDeserialisation(reader.getValeur());
										}
									}
								}
							}
							catch(Exception e)
							{
								// A failure on one member is reported, and the loop moves on to
								// the next member.
								WDErreurManager.reportException(e.getMessage(),e.getStackTrace());
							}
							break;
						}
					}
					while(reader.passerAuSuivant());
				}
				bOk = true;
			}
		}
		catch(XMLException e)
		{
			// cas d'erreur
			bOk = false;
		}
		if(!bOk)
		{
			throw new XMLDeserialisationException(WDMSG.getMessage(strings[6]));
		}
	}
	
	
	@Override
	public void serialiser_XML(SerialiseurXML pi_writer) throws IOException
	{
		String nom = ClassNameUtils.getQualifiedClassName(getClass());
		
		// The prefix strings[4] is removed from the qualified name before the opening and closing
		// tags are written.
		if(nom.startsWith(strings[4]))
		{
			nom = nom.substring(strings[4].length());
		}
		pi_writer.augmenterIndentation();
		pi_writer.ecrire(WDStringFormat.formater(strings[3],new String[]{nom,pi_writer.getIdentifiant(this, false)}));
		pi_writer.augmenterIndentation();
		// action() cannot throw the checked IOException, so the visitor gets ex to hold one, and
		// it is rethrown after the walk.
		IOException ex[] = new IOException[1];
		forEachMembre(false,new XmlSerializeVisitor(this, pi_writer, ex));
		if(ex[0]!=null)
		{
			throw ex[0];
		}
		pi_writer.diminuerIndentation();
		pi_writer.ecrire(WDStringFormat.formater(strings[2],new String[]{nom}));
		pi_writer.diminuerIndentation();
	}
	
	@Override
	public void binderFichier(FileBinder pi_binder,boolean pi_bWriteMode)
	{
		forEachMembre(false,new BinderVisitor(this, pi_binder, pi_bWriteMode));
	}
	
	@Override
	public boolean opInstanceOf(Class p_aClass) {
		return p_aClass.isInstance(this);
	}
	
	@Override
	public void release() {
		// rien
	}
}
// FIN DE LA CLASSE WDClasse
