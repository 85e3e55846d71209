package com.elmelia.proisys.db;

/**
 * The default row of a production stock: the fields and accessors of VZ_Lager, stored in its own
 * table.
 */
public class VZ_PLager extends VZ_Lager
{
}
