package fr.pcsoft.wdjava.framework.pcode;

/** Un objet qui a une valeur. */
public interface IObjetValeur
{
}
