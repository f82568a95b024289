/*
 * Converts text to toneless lowercase pinyin with pinyin4j, taking each character's first reading
 * and copying characters that have no reading unchanged.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

fun String?.toPinYin(fullSpell: Boolean): String? {
    val sourceChinese: String? = this?.trim()
    // Null, empty or whitespace-only input yields null, not an empty string.
    if (sourceChinese.isNullOrEmpty()) return null
    val format = HanyuPinyinOutputFormat()
    format.vCharType = HanyuPinyinVCharType.WITH_V
    format.caseType = HanyuPinyinCaseType.LOWERCASE
    format.toneType = HanyuPinyinToneType.WITHOUT_TONE

    val pinYinBuilder = StringBuffer()
    // Converts the original (untrimmed) text
    if (this != null) {
        for (index in this.indices) {
            val char = this[index]
            val pinyins = try {
                PinyinHelper.toHanyuPinyinStringArray(char, format)
            } catch (e: Throwable) {
                null
            }
            // An exception from the lookup counts as no reading, so that character is appended
            // as-is.
            if (!pinyins.isNullOrEmpty()) pinYinBuilder.append(pinyins[0]) else pinYinBuilder.append(char)
            // With fullSpell false only the first character is converted, e.g. "中国" gives "zhong"
            // instead of "zhongguo".
            if (!fullSpell) break
        }
    }
    return pinYinBuilder.toString()
}
