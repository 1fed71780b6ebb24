/*
 * Declares how a grid runtime sets a single property value or a set of dynamic properties on an
 * entity, and decides whether a control's property should be applied to entities.
 */
package com.genexus.android.core.base.controls

import com.genexus.android.core.base.metadata.expressions.Expression
import com.genexus.android.core.base.model.Entity
import com.genexus.android.layout.DynamicProperties

interface IGxGridRuntime {

    fun setEntityProperty(
        entity: Entity,
        propertyName: String,
        propertyValue: Expression.Value
    )

    fun setEntityDynamicProperties(
        entity: Entity,
        dynamicProperties: DynamicProperties
    )

    fun shouldApplyControlPropertyToEntity(
        controlName: String,
        propertyName: String
    ): Boolean
}
