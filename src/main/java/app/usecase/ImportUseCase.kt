/*
 * Holds an ImportSource repository and declares no operations of its own.
 */
package app.usecase

import app.search.source.ImportSource

class ImportUseCase constructor(val repository: ImportSource)
