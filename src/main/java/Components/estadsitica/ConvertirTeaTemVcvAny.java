package Components.estadsitica;

public class ConvertirTeaTemVcvAny {

    //DECLARAR VARIBLES OBJETO
    private double tasaAntesElevar, tasaDespuesElevar;
    private double indice;
    private double NUM, DEN;

    //Conviertes de TEA a TEM 
    public double convertirTeaToTeam(double tasa) {
        double temSalida;
        NUM = 1;
        DEN = 12;
        tasaAntesElevar = 1 + (tasa / 100);
        indice = NUM / DEN;
        tasaDespuesElevar = Math.pow(tasaAntesElevar, indice);
        temSalida = (tasaDespuesElevar - 1) * 100;

        return temSalida;
    }   
    
     //Calcular monto que se debe pagar
    public double CalcuLarMontoPagar(double c, double tasa, double n) {
        double nTotalpagar = 0, nPorInteres = 0;

        nPorInteres = tasa / 100;
        indice = n / 12; //SACAR MESES a Anios
        nTotalpagar = c * (Math.pow((1 + nPorInteres), indice));
        return nTotalpagar;
    }
    
    //Conviertes de TEM a TEA
    public double convertirTemToTea(double tasa) {
        double teaSalida;
        tasaAntesElevar = 1 + (tasa / 100);
        DEN = 12;
        indice = DEN;
        tasaDespuesElevar = Math.pow(tasaAntesElevar, indice);
        teaSalida = (tasaDespuesElevar - 1) * 100;
        return teaSalida;
    }

    //Convertir de Anies Mayor a Anuales Menores
    public double convertirAnyMayorToMenor(double tasa, int unidades) {
        double anySalida;
        tasaAntesElevar = 1 + (tasa / 100);
        NUM = 1;
        indice = NUM / unidades;
        tasaDespuesElevar = Math.pow(tasaAntesElevar, indice);
        anySalida = (tasaDespuesElevar - 1) * 100;
        return anySalida;
    }

    //Convertir de Anies Menores a Anuales Mayores
    public double convertirAnyMenorToMayor(double tasa, int unidades) {
        double anySalida;
        tasaAntesElevar = 1 + (tasa / 100);
        indice = unidades;
        tasaDespuesElevar = Math.pow(tasaAntesElevar, indice);
        anySalida = (tasaDespuesElevar - 1) * 100;
        return anySalida;

    }

}
