package purchase

import androidx.lifecycle.ViewModel

/**
 * View model of the remove-ads screen (also imported as removeads.RemoveAdsViewModel); it holds no state.
 */
class RemoveAdsViewModel : ViewModel()
