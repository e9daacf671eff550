package lanvaro

import entity.FavouriteItem

suspend inline fun LanvaRoViewModel.addToFav(item: FavouriteItem) {
        // Suspends until the DAO insert finishes; handling of duplicate items is left to the DAO.
        database.favouriteDao().insert(item)
}
