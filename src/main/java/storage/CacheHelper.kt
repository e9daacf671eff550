package storage

/** Helper handed to a disk cache when it is built. */
class CacheHelper
