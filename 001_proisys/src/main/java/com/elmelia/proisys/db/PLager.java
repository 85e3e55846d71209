package com.elmelia.proisys.db;

/**
 * A production-stock row: the fields, defaults and accessors of Lager, stored in its own table.
 */
public class PLager extends Lager
{
}
