package fr.pcsoft.wdjava.framework.hf;

/** Données attachées à un thread WL (par exemple son contexte de fichiers de données). */
public interface ThreadAttachment
{
}
