/*
 * Inserts a favorite item through the view model's lazily opened database.
 */
package lanvaro

import entity.FavoriteItem

suspend inline fun LanvaRoViewModel.addToFav(item: FavoriteItem) {
        database.favoriteDao().insert(item)
}
