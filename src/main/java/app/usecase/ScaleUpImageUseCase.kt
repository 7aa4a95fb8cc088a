/*
 * Holds an ImageRepository and declares no operations of its own.
 */
package app.usecase

import app.search.source.ImageRepository

class ScaleUpImageUseCase constructor(val repository: ImageRepository)
