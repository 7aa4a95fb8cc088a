package compat

import androidx.lifecycle.ViewModelStore

/**
 * Open so other stores can extend ViewModelStore through it; it adds no members.
 */
open class BaseStore : ViewModelStore()
