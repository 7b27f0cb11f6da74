/*
 * Marks structures with type code 36 and inherits all other class behaviour.
 */
package fr.pcsoft.wdjava.framework.poo;

public abstract class WDStructure extends WDClasse implements IStructure
{
	
	@Override
	public int getTypeVar()
	{
		return 36;
	}
}
