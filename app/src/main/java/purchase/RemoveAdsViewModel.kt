package purchase

import androidx.lifecycle.ViewModel

/**
 * View model of the remove-ads screen; it holds no state.
 */
class RemoveAdsViewModel : ViewModel()
