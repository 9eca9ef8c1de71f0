/*
 * Holds one BaseFamilyBean, with value equality and copy from the data class.
 */
package app.chat.helper

import club.dratenia.mgvoice.core.model.BaseFamilyBean

data class TagFamilyMedalBean(val familyBean: BaseFamilyBean)
