package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * One value of the organization, or the organization itself as the about page's header.
 */
class AboutUsItemValueViewModel(
  val title: String,
  val imageUrl: String?,
  val description: String,
  val deleted: Boolean
) : Serializable
