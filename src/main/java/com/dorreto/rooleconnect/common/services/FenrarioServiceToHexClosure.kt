/*
 * Turns one byte into two lowercase hex digits, for example -1 becomes "ff".
 */
package com.dorreto.rooleconnect.common.services

internal object FenrarioServiceToHexClosure : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence =
        (byte.toInt() and 0xff).toString(16).padStart(2, '0')
}
