package club.dratenia.mgvoice.core.model

/**
 * Variants of the third-party sign-in info experiment (ExperimentModel.thirdPartyGetInfo); the
 * type string is what the stat reports as the feature id.
 */
sealed class ThirdPartyGetInfoType(val type: String) {

    object ThirdPartyLessInfo : ThirdPartyGetInfoType("thirdPartyLessInfo")

}
