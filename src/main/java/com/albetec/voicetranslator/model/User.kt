/*
 * Holds one mutable name; toString returns only that name.
 */
package com.albetec.voicetranslator.model

data class User (var namerrb : String){

    override fun toString(): String {
        return namerrb
    }

}
