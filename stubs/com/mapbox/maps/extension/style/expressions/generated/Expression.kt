// Stands for com.mapbox.maps.extension.style.expressions.generated.Expression of com.mapbox.maps:android (not
// served): a style expression as an operator with its arguments, built by the same calls and DSL.
package com.mapbox.maps.extension.style.expressions.generated

class Expression(val operator: String, val arguments: List<Any>) {

    override fun toString(): String =
        if (operator == "literal") arguments.single().toString() else "[\"$operator\"" + arguments.joinToString("") { ", $it" } + "]"

    open class ExpressionBuilder(val operator: String) {
        internal val arguments = mutableListOf<Any>()

        fun literal(value: Double) = addArgument(literal(value as Any))
        fun literal(value: Long) = addArgument(literal(value as Any))
        fun literal(value: String) = addArgument(literal(value as Any))
        fun literal(value: Boolean) = addArgument(literal(value as Any))

        fun zoom() = addArgument(Expression("zoom", emptyList()))

        fun addArgument(expression: Expression) = apply { arguments += expression }

        fun build() = Expression(operator, arguments.toList())
    }

    /**
     * Only exponential interpolation is offered here; the Mapbox builder also has linear and
     * cubic-bezier forms.
     */
    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun exponential(block: ExpressionBuilder.() -> Unit) = addArgument(ExpressionBuilder("exponential").apply(block).build())
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }
    }

    companion object {
        @JvmStatic
        fun interpolate(block: InterpolatorBuilder.() -> Unit) = InterpolatorBuilder("interpolate").apply(block).build()

        @JvmStatic
        fun match(vararg expressions: Expression) = Expression("match", expressions.toList())

        @JvmStatic
        fun get(property: String) = Expression("get", listOf(literal(property)))

        @JvmStatic
        fun literal(value: String) = literal(value as Any)

        @JvmStatic
        fun literal(value: Boolean) = literal(value as Any)

        @JvmStatic
        fun literal(value: List<Any>) = literal(value as Any)

        private fun literal(value: Any) = Expression("literal", listOf(value))
    }
}
