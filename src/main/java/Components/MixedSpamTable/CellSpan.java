package Components.MixedSpamTable;

/**
 * 
 * セルのマージをつかさどる 2次元配列モデル。
 * マージの原点は左上にあるセル
 * 
 */

public interface CellSpan {

    /**
     * 行をつかさどる 標準の動作を取り込むための定数。
     */
    static public final int ROW = 0;

    /**
     * 列をつかさどる 標準の動作を取り込むための定数。
     */
    static public final int COLUMN = 1;

    /**
     * セルの持つ列数をつかさどる。
     * マージの原点でない場合には、0、0を返す。
     * 
     * @param column 列インデックス
     * @param row 行インデックス
     * @return セルが列方向、行方向に持つセルの数を格納した配列。
     */
    public int[] getSpan(int column, int row);

    /**
     * セルの持つ列数をつかさどる
     * 
     * @param span セルが列方向、行方向に持つセルの数を格納した配列。
     * @param column 列インデックス
     * @param row 行インデックス
     */
    public void setSpan(int[] span, int column, int row);

    /**
     * セルの表示、非表示をつかさどる
     * 表示の場合はtrueを返す。
     * 
     * @param column 列
     * @param row 行
     * @return セルが表示される場合にtrue
     */
    public boolean isVisible(int column, int row);

    /**
     * 指定範囲のセルを結合します。
     * @param rows 結合する行
     * @param columns 結合する列
     */
    public void combine(int[] rows, int[] columns);

    /**
     * 結合情報を解除します。
     * @param row 解除するセルの行インデックス
     * @param column 解除するセルの列インデックス
     */
    public void split(int row, int column);

}
