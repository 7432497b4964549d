package stubs.oracle;

/**
 * Stand-in for the SIGES package CSH.P_MANU_CSH (timetables), also reached through its synonym MANU_CSH: the
 * functions the back end's queries call, as H2 aliases.
 */
public class PManuCsh {

	private static final String[] DIAS_PT = {"Domingo", "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira",
			"Sexta-feira", "Sábado"};

	private static final String[] DIAS_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
			"Saturday"};

	/** The name of a timetable weekday (1 or 8 Sunday, 2 Monday ... 7 Saturday), in Portuguese. */
	public static String descricaoDiaSemana(Integer diaSemana) {
		return descricaoDiaSemana(diaSemana, "PT");
	}

	/** The name of a timetable weekday in the language given (EN, else Portuguese). */
	public static String descricaoDiaSemana(Integer diaSemana, String lingua) {
		if (diaSemana == null || diaSemana < 1 || diaSemana > 8)
			return null;
		return ("EN".equalsIgnoreCase(lingua) ? DIAS_EN : DIAS_PT)[(diaSemana - 1) % 7];
	}
}
