/*
 * Holds an ImageUriSource repository and declares no operations of its own.
 */
package app.usecase

import app.search.source.ImageUriSource

class FetchImageUseCase constructor(val repository: ImageUriSource)
