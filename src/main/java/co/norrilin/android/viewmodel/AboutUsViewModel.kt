package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * The organization's about page: info is its name, logo and description.
 */
class AboutUsViewModel(
  val name: String = "",
  val createdAt: String = "",
  val logo: String = "",
  val description: String = "",
  val mission: String = "",
  val vision: String = "",
  val values: ArrayList<AboutUsItemValueViewModel> = ArrayList()
) : Serializable {

  @JvmField
  val info = AboutUsItemValueViewModel(name, logo, description, false)
}
