/*
 * Keeps a shared, nullable list of integer x/y points and judges whether movement along x
 * outweighs movement along y. isXSumGreater walks consecutive points, adds each step's x and y
 * differences except at steps where x turns around, and compares the absolute totals.
 * conditionFlag carries the turn decision into each loop step.
 */
package app.billing

import android.util.Log

object BoundingsTracker{
    /**
     * Null until a caller assigns a list, and isXSumGreater reads it through !!. clearBounds only
     * empties a list that is already there.
     */
    var bounds: MutableList<TempBoundings>? = null
    var conditionFlag =false
    class TempBoundings(var xBound: Int, var yBound: Int) {
        override fun toString(): String {
            return "TempBoundings(xBound=$xBound, yBound=$yBound)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TempBoundings) return false

            if (xBound != other.xBound) return false
            if (yBound != other.yBound) return false

            return true
        }

        override fun hashCode(): Int {
            var result = xBound
            result = 31 * result + yBound
            return result
        }


    }
    fun clearBounds(){
        if(bounds!=null && !bounds!!.isEmpty()){
            bounds!!.clear()
        }
    }
    /**
     * Example: (0,0),(10,2),(20,3),(15,10) gives steps (10,2) and (10,1). x then falls after
     * rising, so the step (-5,7) is skipped, and the totals 20 and 3 return true. Fewer than two
     * points leave both sums at 0 and return false.
     */
    fun isXSumGreater(): Boolean{


        var  xSum=0
        var ySum=0

            for (i in 0 until bounds!!.size) {
                if (i > 0) {
                    val xBound: Int = bounds!![i].xBound
                    val xDiff = bounds!![i].xBound - bounds!![i - 1].xBound
                    val yBound: Int = bounds!![i].yBound
                    val yDiff = bounds!![i].yBound - bounds!![i - 1].yBound
                    Log.i("MyDiff", "getBounding: $xBound-${bounds!![i-1].xBound} =$xDiff and $yBound-${bounds!![i - 1].yBound}=$yDiff")
                    // Marks a change of direction on the x axis
                    if (i > 1) {
                        // From the third point on, the flag is set when the previous point was an
                        // x peak or trough. At i == 1 it keeps whatever value it held before the
                        // call.
                        conditionFlag = if(((xBound<bounds!![i - 1].xBound) && (bounds!![i - 1].xBound > bounds!![i - 2].xBound))
                            || ((xBound > bounds!![i - 1].xBound) && (bounds!![i - 1].xBound < bounds!![i - 2].xBound))){
                            true
                        }else{
                            false
                        }
                    }
                    if (conditionFlag) {
                        Log.i("MyKey", "getBounding: Position= $i  condition =true")
                        conditionFlag = false

                    } else {
                        Log.i("MyKey", "getBounding: Position= $i  condition =false")
                        xSum += xDiff
                        ySum += yDiff
                    }
                    Log.i("MyList", "getBounding: x=$xBound and y=${bounds!![i].yBound}")
                }
            }


        Log.i("MyKey", "getBounding: Before Minus")
        Log.i("MyKey", "getBounding:  XSum$xSum")
        Log.i("MyKey", "getBounding: YSum$ySum")

        // Signs are dropped only after summing, so opposite steps cancel before the comparison.
        if(xSum<0){
            xSum*=-1
        }
        if(ySum<0){
            ySum*=-1
        }

        Log.i("MyKey", "getBounding: after Minus")
        Log.i("MyKey", "getBounding:  XSum$xSum")
        Log.i("MyKey", "getBounding: YSum$ySum")
        // Equal totals return false.
        return xSum>ySum

    }
}
