package listener

/** The board row's callback (binding variable 6 of board_item). */
interface BoardCallback
