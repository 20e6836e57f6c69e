package pt.selrolix.kotlin.util

/**
 * Concatenates a name to a path writing a cleaner path.
 */
fun appendToPath(path: String, name: String) = if (path.endsWith("/")) path + name else "$path/$name"
