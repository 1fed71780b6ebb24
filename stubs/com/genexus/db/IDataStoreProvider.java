// Stands in for the app runtime: a data store provider (a type only).
package com.genexus.db;

public interface IDataStoreProvider
{
}
