package jf

typealias l_2 = okio.FileSystem

typealias a0_2 = okio.Path
