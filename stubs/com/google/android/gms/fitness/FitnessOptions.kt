// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): the data types and
// access the app asks Google sign-in for; their OAuth scopes are what GoogleSignIn checks.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val access: Map<DataType, Set<Int>>) : GoogleSignInOptionsExtension {
    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun toBundle(): Bundle = Bundle()

    override fun getImpliedScopes(): List<Scope> =
        access.flatMap { (type, modes) -> modes.map { Scope(type.scope(it)) } }.distinct()

    class Builder internal constructor() {
        private val access = LinkedHashMap<DataType, MutableSet<Int>>()

        fun addDataType(dataType: DataType, accessType: Int): Builder = apply {
            access.getOrPut(dataType) { LinkedHashSet() }.add(accessType)
        }

        fun build(): FitnessOptions = FitnessOptions(access)
    }

    companion object {
        @JvmStatic fun builder(): Builder = Builder()
    }
}
