package model

/**
 * Data of a placeholder row (PlaceholderViewHolder); the row shows nothing of it.
 */
class PlaceholderData
