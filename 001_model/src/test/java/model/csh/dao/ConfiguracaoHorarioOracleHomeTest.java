/*
 * Checks the timetable configuration reads for institution 9560 and year 202627. The rows are
 * inserted once through CshRows.exec: three cells, two hour descriptions, a base configuration and
 * an institution configuration. The cells go in out of order (day 8 first, then 2/600, then
 * 2/540), so the order assertions show the homes sort the results. Lookups for year 202526 check
 * that a missing row yields null.
 */
package model.csh.dao;

import static model.csh.dao.CshRows.exec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfiguracaoHorarioOracleHomeTest {

	private static final ConfiguracaoHorarioOracleHome HOME = ConfiguracaoHorarioOracleHome.getHome();

	/** Institution 9560 in 2026/27: Mondays at 09:00 and 10:00, Sundays (8) at 09:00. */
	@BeforeClass
	public static void configuracao() throws Exception {
		// Only cell 956002 carries the notice "Almoço".
		exec("INSERT INTO CSH.T_CONFIGURACAO_HORARIO VALUES (9560, '202627', 8, 540, 956003, 60, 'S', null),"
				+ " (9560, '202627', 2, 600, 956002, 60, 'N', 'Almoço'), (9560, '202627', 2, 540, 956001, 60, 'S', null)",
				"INSERT INTO CSH.T_DESCRICAO_HORAS VALUES (9560, '202627', 540, '09:00'), (9560, '202627', 600, '10:00')",
				"INSERT INTO CSH.T_CONFIG_BASE_HORARIO VALUES (9560, 30, 240, 480, 1380)",
				"INSERT INTO CSH.T_CONFIG_INSTITUICAO VALUES (9560, '202627', 9560, 'N')");
	}

	/** Weekday names in the language asked, Portuguese when none is given. */
	@Test
	public void diasDaSemanaNaLingua() throws Exception {
		// Days come back ordered 2 before 8, named in English for "en".
		List<ConfiguracaoHorarioData> en = HOME.findDiasSemana(9560, "202627", "en");
		assertEquals("Monday Sunday", en.get(0).getDescDiaSemana() + " " + en.get(1).getDescDiaSemana());
		assertEquals(Integer.valueOf(2), en.get(0).getDiaSemana());
		assertEquals("Segunda-feira", HOME.findDiasSemana(9560, "202627", null).get(0).getDescDiaSemana());
		// Day 8 is Domingo, and its reference day is 1.
		assertEquals("Domingo", DiaSemanaOracleHome.getHome().findById(8).getDsDiaSemana());
		assertEquals(Integer.valueOf(1), DiaSemanaOracleHome.getHome().findById(8).getRefDiaSemana());
	}

	/** Cells by day then hour; hours once each with their description; one cell by key or by reference. */
	@Test
	public void celulasEHoras() throws Exception {
		List<ConfiguracaoHorarioData> celulas = HOME.findConfiguracoes(9560, "202627");
		// The cells come back sorted by day then start minute, not in insert order.
		assertEquals("2/540 2/600 8/540", celulas.get(0).getDiaSemana() + "/" + celulas.get(0).getHoraInicio() + " "
				+ celulas.get(1).getDiaSemana() + "/" + celulas.get(1).getHoraInicio() + " " + celulas.get(2).getDiaSemana()
				+ "/" + celulas.get(2).getHoraInicio());
		List<ConfiguracaoHorarioData> horas = HOME.findHoras(9560, "202627");
		// Three cells share two start minutes, 540 and 600, so each hour is listed once.
		assertEquals(2, horas.size());
		assertEquals("10:00", horas.get(1).getDescHoraInicio());
		assertEquals(Long.valueOf(956002), HOME.findPrimaryKey(9560, "202627", 2, 600).getCampoReferencia());
		assertEquals("Almoço", HOME.findConfiguracaoHorario(956002).getAviso());
		assertNull(HOME.findPrimaryKey(9560, "202526", 2, 600));
	}

	/** The institution's configuration joins its base configuration. */
	@Test
	public void configuracaoDaInstituicao() throws Exception {
		ConfiguracaoInstituicaoData cfg = ConfiguracaoInstituicaoOracleHome.getHome().findConfiguracoesInstituicao(9560, "202627");
		// 240 comes from the T_CONFIG_BASE_HORARIO row of 9560, joined to the institution row; "N"
		// comes from the institution row itself.
		assertEquals(Integer.valueOf(240), cfg.getDuracaoMaxima());
		assertEquals("N", cfg.getHorariosFechados());
		assertNull(ConfiguracaoInstituicaoOracleHome.getHome().findConfiguracoesInstituicao(9560, "202526"));
	}
}
