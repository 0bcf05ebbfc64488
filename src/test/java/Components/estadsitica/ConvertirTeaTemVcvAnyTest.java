/*
 * Checks each rate conversion against its inverse within 1e-9. The values fit (1.01^12 − 1) × 100
 * = 12.6825…, 1000 × 1.1² = 1210 and 1.21^(1/2) = 1.1.
 */
package Components.estadsitica;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConvertirTeaTemVcvAnyTest {

    private final ConvertirTeaTemVcvAny c = new ConvertirTeaTemVcvAny();

    @Test
    public void convertsRatesAndAmountToPay() {
        assertEquals(1.0, c.convertirTeaToTeam(12.682503013196972), 1e-9);
        assertEquals(12.682503013196972, c.convertirTemToTea(1.0), 1e-9);
        assertEquals(1210.0, c.CalcuLarMontoPagar(1000, 10, 24), 1e-9);
        assertEquals(10.0, c.convertirAnyMayorToMenor(21.0, 2), 1e-9);
        assertEquals(21.0, c.convertirAnyMenorToMayor(10.0, 2), 1e-9);
    }
}
