/*
 * Sorts strings of the form "a<TAB>b" in ascending order of the product of their two parts;
 * parseTabProduct splits at the first tab and multiplies the parts converted by versEntier.
 * Malformed entries are logged and count as 0.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

import java.util.Comparator;

class TabProductComparator implements Comparator<String>
{
	private final CameraController outer;
	/**
	 * @param pi_capture
	 */
	TabProductComparator(CameraController pi_capture)
	{
		outer = pi_capture;
	}
	
	@Override
	public int compare(String lhs, String rhs)
	{
		return parseTabProduct(lhs)-parseTabProduct(rhs);
	}

	/**
	 * Retourne le produit 
	 * @param pi_strProduct
	 * @return
	 */
	private int parseTabProduct(String pi_strProduct)
	{
		int iRet = 0;
		// recherche le separateur
		int iTab = pi_strProduct.indexOf("\t");
		// No tab (index -1), a leading tab or a trailing tab all fail this test, so "640\t" yields
		// 0.
		if(iTab>0 && iTab<(pi_strProduct.length()-1))
		{
			iRet = TypeNameResolver.versEntier(pi_strProduct.substring(0,iTab))
							* TypeNameResolver.versEntier(pi_strProduct.substring(iTab+1));
		}
		else
		{
			DiagnosticLogger.log(strings[0]);
		}
		return iRet;
	}

	// decodage des chaines
	private static String encodeStringD(char[] pi_tabChars)
	{
		// XORs each char in place with a key chosen by its index modulo 5, then interns the
		// result.
		int length = pi_tabChars.length;
		for(int i=0;i<length;i++)
		{
			int key;
			switch(i%5)
			{
			case 0:
				key = 74;
				break;
			case 1:
				key = 9;
				break;
			case 2:
				key = 10;
				break;
			case 3:
				key = 38;
				break;
			default:
				key = 34;
				break;
			}
			pi_tabChars[i] = (char)(key ^ pi_tabChars[i]);
		}
		return new String(pi_tabChars).intern();
	}

	/**
	 * A one-char input gets an extra XOR with 0x22 first.
	 */
	private static char[] toChars(String pi_str)
	{
		char[] tabChars = pi_str.toCharArray();
		if(tabChars.length==1)
		{
			tabChars[0] ^= 0x22;
		}
		return tabChars;
	}

	private static String[] strings = { encodeStringD(toChars(""))
	 };
}
