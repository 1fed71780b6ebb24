// Stands in for the app runtime: a data entity (type only).
package com.genexus.android.core.base.model;

public interface Entity
{
}
