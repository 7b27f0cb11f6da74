/*
 * Builds, once when the class loads, a table that maps each EWDPropriete constant's ordinal to a
 * small case number from 1 to 12 for the twelve position properties listed. Code can switch on
 * these numbers. Each slot not assigned keeps the default value 0.
 */
package fr.pcsoft.wdjava.framework.geo;

import fr.pcsoft.wdjava.framework.EWDPropriete;

// Correspondance entre l'ordinal des propriétés EWDPropriete et les cas d'un switch
class PropertyOrdinalMap
{
    /**
     * The array length comes from the enum loaded at run time, so every ordinal has a slot.
     */
    static final int[] casParPropriete =
            new int[EWDPropriete.values().length];

    /**
     * Each assignment sits in its own try block. If one constant is missing from the EWDPropriete
     * loaded at run time, NoSuchFieldError only leaves that slot at 0, and the later assignments
     * still run.
     */
    static
    {
        try
        {
            // The case numbers run 1 to 12 in the order of these blocks, so LATITUDE is 1 and
            // LONGITUDE is 2.
            casParPropriete[EWDPropriete.PROP_LATITUDE.ordinal()] = 1;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_LONGITUDE.ordinal()] = 2;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_DIRECTION.ordinal()] = 3;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_PRECISION.ordinal()] = 4;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_VITESSE.ordinal()] = 5;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_DATEMESURE.ordinal()] = 6;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_ALTITUDEVALIDE.ordinal()] = 7;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_DIRECTIONVALIDE.ordinal()] = 8;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_PRECISIONVALIDE.ordinal()] = 9;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_VITESSEVALIDE.ordinal()] = 10;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            casParPropriete[EWDPropriete.PROP_POSITIONVALIDE.ordinal()] = 11;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }

        try
        {
            // ALTITUDE gets 12, after the validity flags 7 to 11, so case numbers do not follow
            // the grouping of related properties.
            casParPropriete[EWDPropriete.PROP_ALTITUDE.ordinal()] = 12;
        } catch( NoSuchFieldError noSuchFieldError )
        {
        }
    }
}
