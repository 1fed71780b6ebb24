// Stands in for the app runtime: a list of entities (an SDT collection).
package com.artech.base.services;

public interface IEntityList<T> extends java.util.List<T>
{
}
