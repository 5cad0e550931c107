/*
 * Pairs banner content from app.model with its type, which has only Info.
 */
package app.search

import app.model.CouponContent

enum class MessageBannerType { Info }

/** A banner message and its kind. */
data class MessageBannerModel(val state: CouponContent, val type: MessageBannerType)
