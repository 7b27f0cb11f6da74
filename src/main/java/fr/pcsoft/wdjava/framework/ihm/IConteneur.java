package fr.pcsoft.wdjava.framework.ihm;

/** Un champ qui contient d'autres champs. */
public interface IConteneur
{
}
