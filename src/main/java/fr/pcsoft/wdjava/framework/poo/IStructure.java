package fr.pcsoft.wdjava.framework.poo;

/** Marque les structures WL. */
public interface IStructure extends MemberContainer
{
}
