package fr.pcsoft.wdjava.framework.pcode;

/** Un objet qui a ses propres variables globales. */
public interface IVariablesGlobales
{
}
