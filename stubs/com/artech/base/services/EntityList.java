// Stands in for the app runtime: a list of entities.
package com.artech.base.services;

import java.util.ArrayList;

public class EntityList<T> extends ArrayList<T> implements IEntityList<T>
{
}
