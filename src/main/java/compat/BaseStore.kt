package compat

import h5.x_2

/**
 * Open so other stores can extend x_2 through it; it adds no members.
 */
open class BaseStore : x_2()
